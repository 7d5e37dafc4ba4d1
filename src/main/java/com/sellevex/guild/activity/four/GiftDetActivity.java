/*
 * Shows one gift pack's details and lets the logged-in user claim it. initView binds the views,
 * reads the gift id and a received flag from the launching intent, and posts a detail request
 * whose reply goes to handler. It also fills the customer-service QQ text from a locally stored
 * AboutUs record. handler parses the JSON reply into GiftDetBean, fills the icon, remaining count,
 * validity date, title and texts, and disables the claim button when none remain or the user
 * already has one. onClick either closes the screen or posts a claim request, whose reply
 * nnhandler shows in a GiftDialog.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.GiftDetBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.view.GiftDialog;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 礼包详情
 */
public class GiftDetActivity extends BaseFragmentActivity {
    /**
     * These fields are filled by ButterKnife.bind in initView through GiftDetActivity_ViewBinding,
     * so they are null before that call and must not be private.
     */
    RelativeLayout back;
    ImageView tou;//头部标题
    TextView title;//游戏的名称
    TextView qq;

    ImageView icon;//礼包的头像
    TextView shuliang;//礼包的剩余数量
    TextView riqi;//礼包的有效日期
    TextView giftCont;//礼包的介绍
    TextView shuming;//礼包的说明
    TextView duihuan;//兑换按钮

    /**
     * Set from the "id" extra in initView and reused as gift_id by the claim request in onClick.
     */
    private String id;//礼包的id


    @Override
    public void initView() {
        setContentView(R.layout.activity_giftdet);
        // Must run after setContentView, since the binding looks views up in the inflated layout,
        // and before any view field below is touched.
        ButterKnife.bind(this);
        String stringExtra = getIntent().getStringExtra("isReceived");
        // An isReceived extra of "0" marks the gift as already claimed. For example,
        // GiftListActivity passes "" + isCollect, so isCollect 0 greys out and disables the button
        // before any server reply.
        if ("0".equals(stringExtra)) {
            duihuan.setText("已领取");
            duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
            duihuan.setEnabled(false);
        }
        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");

        UserInfo user = Utils.getLoginUser();
        HashMap<String, String> param = new HashMap<>();
        param.put("gift_id", id);
        // When nobody is logged in, the request is still sent, just without a token.
        if (user != null) {
            param.put("token", user.token);
        }
        String url = "https://gameapi.example/app.php/Gift/get_detail";
        // The reply arrives later on handler, which treats what 1 as the response body and what 2
        // as a network failure.
        HttpCom.POST(handler, url, param, false);
        DbManager db = DbUtils.getDB();
        try {
            // Looks up the AboutUs row whose id is 2; when none exists, the qq view keeps its
            // layout text.
            AboutUs us = db.findById(AboutUs.class, 2);
            if (us != null) {
                qq.setText("客服QQ：" + us.kefuQQ);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from back and duihuan clicks through the binding class; any other id falls through
     * with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                UserInfo info = Utils.getLoginUser();
                // Claiming needs a token, so without a logged-in user only a toast is shown and no
                // request is sent.
                if (info == null) {
                    ToastUtil.showToast("请先登录");
                    return;
                }
                HashMap<String, String> param = new HashMap<>();
                param.put("token", info.token);
                param.put("gift_id", this.id);

                String url = "https://gameapi.example/app.php/Gift/get_novice";
                // The claim reply goes to nnhandler rather than handler, so it is parsed by
                // DNSLingQu instead of as a GiftDetBean.
                HttpCom.POST(nnhandler, url, param, false);
                break;
        }
    }

    /**
     * 获取礼包
     */
    Handler nnhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // DNSLingQu turns the body into the dialog title; when it returns null, no
                    // dialog appears.
                    String r = HttpUtils.DNSLingQu(msg.obj.toString());
                    if (r != null) {
                        GiftDialog dialog = new GiftDialog(GiftDetActivity.this, R.style.MillionDialogStyle);
                        dialog.setTitle(r);
                        dialog.show();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    /**
     * 礼包详情请求的回调
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("礼包详情json", msg.obj.toString());
                        Gson gson = new Gson();
                        GiftDetBean giftDetBean = gson.fromJson(msg.obj.toString(), GiftDetBean.class);
                        if (giftDetBean != null) {
                            // Any code other than 200 becomes a message through ErrorCodeUtils and
                            // is toasted, and the views keep their earlier content.
                            if (giftDetBean.getCode() == 200) {
                                GiftDetBean.DataBean dataBean = giftDetBean.getData();
                                //设置礼包的头像
                                Glide.with(x.app()).load(dataBean.getIcon()).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon);
                                shuliang.setText("剩余数量：" + dataBean.getNum());
                                // Both checks can fire. With num 0 and user_status 0, the second
                                // one runs last, so the disabled button reads 已领取.
                                if (dataBean.getNum() == 0) {
                                    duihuan.setText("已领完");
                                    duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                                    duihuan.setEnabled(false);
                                }
                                if (dataBean.getUser_status() == 0) {
                                    duihuan.setText("已领取");
                                    duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                                    duihuan.setEnabled(false);
                                }
                                // An end_time of "0" is shown as permanently valid; any other
                                // value is formatted by MCUtils.getDataYMD.
                                if ("0".equals(dataBean.getEnd_time())) {
                                    riqi.setText("有效日期：永久有效");
                                } else {
                                    riqi.setText("有效日期：" + MCUtils.getDataYMD(dataBean.getEnd_time()));
                                }
                                String old = Utils.getJieQu(dataBean.getGiftbag_name());
                                // The title joins the gamename extra with getJieQu of the gift
                                // name, so "A" and "B" give "A(B)". A missing extra shows as
                                // "null".
                                title.setText(getIntent().getStringExtra("gamename") + "(" + old + ")");
                                giftCont.setText(dataBean.getDesribe());
                                shuming.setText(dataBean.getDigest());
                            } else {
                                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(giftDetBean.getCode()));
                            }
                        }


                    } catch (Exception e) {
                        // Any exception while parsing or filling the views is only logged, and the
                        // views keep whatever was set before it.
                        Log.e("礼包详情异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
