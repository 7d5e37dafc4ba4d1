/*
 * Renders one gift-pack row (icon, name, optional intro, remaining count and a claim button) and
 * lets a logged-in user claim it. refreshView fills the views and records the bound gift and
 * activity, so it must run before a click. A click posts a claim request with that gift's ids and
 * remembers the gift in requestedGift. The handler takes the reply, shows the returned string in a
 * GiftDialog, decrements that gift's count and marks it claimed. It restyles the button only if
 * the holder still shows that same gift.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.GiftInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.sellevex.guild.view.GiftDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

public class DanGiftHolder extends BaseHolder<GiftInfo> {

    @BindView(R.id.gift_icon)
    FilletImageView giftIcon;
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @BindView(R.id.gift_context)
    TextView giftContext;

    private Activity activity;
    private GiftInfo giftInfo;
    /**
     * The gift a claim was sent for. The reply updates this object rather than giftInfo, because a
     * reused holder may be rebound to another gift before the reply arrives.
     */
    private GiftInfo requestedGift;

    @Override
    protected void refreshView(GiftInfo data, int position, Activity activity) {
        // Kept for onClick, which acts on the most recently bound gift, and for the response
        // handler's dialog activity.
        this.activity = activity;
        this.giftInfo = data;
        //加载礼包图标
        Glide.with(x.app()).load(data.icon)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(giftIcon);
        giftName.setText(data.giftbag_name);
        // A null or empty intro hides the view with GONE so the row collapses. The else branch
        // must set VISIBLE again because the view may come from a row that hid it.
        if (TextUtils.isEmpty(data.jieshao)) {
            giftContext.setVisibility(View.GONE);
        } else {
            giftContext.setVisibility(View.VISIBLE);
            giftContext.setText(data.jieshao);
        }
        shengyu.setText("剩余：" + data.num);
        // Only the exact string "0" counts as sold out. Writing "0".equals(...) means a null num
        // falls through to the claim-state check instead of throwing.
        if ("0".equals(data.num)) {
            look.setText("已领完");
            look.setBackgroundResource(R.drawable.btn_queren_hui);
            look.setEnabled(false);
        } else {
            // Any isCollect value other than 1 is shown as already claimed.
            if (data.isCollect == 1) {//未领取
                look.setText("领取");
                look.setBackgroundResource(R.drawable.btn_queren);
                look.setEnabled(true);
            } else {
                look.setText("已领取");
                look.setBackgroundResource(R.drawable.btn_queren_hui);
                look.setEnabled(false);
            }
        }
    }

    @Override
    protected View initView() {
        // Inflates with the application context and no parent, so the root's XML layout params are
        // not applied here.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gift_dan, null);
        // Fills the @BindView fields and wires the look button to onClick.
        ButterKnife.bind(this, view);
        // Code that holds the row view can get this holder back through getTag.
        view.setTag(this);
        return view;
    }

    @OnClick(R.id.look)
    public void onClick() {
        final UserInfo loginUser = Utils.getLoginUser();
        // Without a logged-in user, only a toast is shown and no request is sent.
        if (loginUser == null) {
            ToastUtil.showToast("请先登录");
            return;
        }
        HashMap params = new HashMap<>();
        requestedGift = giftInfo;
        params.put("token", loginUser.token);
        // String concatenation turns the numeric ids into decimal strings.
        params.put("gift_id", "" + giftInfo.gift_id);
        params.put("giftbag_agamount", "" + giftInfo.giftbag_agamount);
        HttpCom.POST(handler, "https://gamehub.example/app.php/Gift/get_novice", params, false);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the holder. The view
     * updates in handleMessage depend on that being the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response body in obj and what 2 signals a network failure. Any
            // other value is ignored.
            switch (msg.what) {
                case 1:
                    try {
                        String giftNumber = HttpUtils.DNSLingQu(msg.obj.toString());
                        // A null result shows nothing and leaves the gift's count and state
                        // unchanged.
                        if (giftNumber != null) {
                            GiftDialog giftDialog = new GiftDialog(activity, R.style.MillionDialogStyle);
                            giftDialog.setTitle(giftNumber);
                            giftDialog.show();
                            GiftInfo claimed = requestedGift;
                            //设置剩余
                            int shengyu2 = Integer.valueOf(claimed.num) - 1;
                            claimed.num = String.valueOf(shengyu2);
                            // Setting 0 (not 1) makes a later refreshView of this gift show the
                            // claimed state.
                            claimed.isCollect = 0;
                            // Reference comparison: the views are touched only if this holder
                            // still displays the gift the request was made for.
                            if (claimed == giftInfo) {
                                //开始设置领取之后样式
                                look.setText("已领取");
                                look.setBackgroundResource(R.drawable.btn_queren_hui);
                                look.setEnabled(false);
                                shengyu.setText("剩余：" + shengyu2);
                                //如果是0表示直接领完
                                if (shengyu2 == 0) {
                                    look.setText("已领完");
                                    look.setBackgroundResource(R.drawable.btn_queren_hui);
                                    look.setEnabled(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while handling the reply is only logged; the user sees no
                        // message.
                        Log.e("领取激活码出现异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

}
