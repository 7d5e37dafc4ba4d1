/*
 * Shows one points-shop item and lets the user pick a quantity and redeem it. onCreate posts the
 * item id from the "id" extra, and handler parses the reply into shopDetail, fills the views and
 * switches between the physical and virtual sections by xushi. It then calls getUserFen, whose
 * reply in nhandler sets keyongfen and enables or greys out the redeem button. jian and jia
 * recompute suoxufen as per-item points times quantity and re-check it against keyongfen.
 * Redeeming opens an address popup for xushi 1 or a confirmation dialog for xushi 2, and an
 * EventBus address event rebuilds that popup.
 */
package com.sellevex.guild.activity.four;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.EventBusAddressBean;
import com.sellevex.bean.ShopDetBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.manager.TitleManger;
import com.sellevex.guild.view.DuihuanDialog;
import com.sellevex.guild.view.PopupWindow_address;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

public class ShopDetActivity extends FragmentActivity implements View.OnClickListener {


    ImageView tou1;
    RelativeLayout back;
    TextView title;
    ImageView icon;
    TextView shuliang;
    TextView jian;
    TextView shu;
    TextView jia;
    TextView shopjifen;
    TextView keyongjifen;
    TextView guize;
    TextView kefu;
    TextView duihuan;
    TextView shopDet;
    TextView denglu;
    TextView zhuce;
    TextView shangcheng;
    TextView ziDuihuan;//点击这里兑换
    ScrollView scrollview;
    TextView tvDet;//兑换流程（使用说明）
    LinearLayout llPhysical;//实体的
    TextView tvUsageIntroduction;//虚拟物品使用说明
    LinearLayout llVirtual;//虚拟的
    /**
     * Total points the current quantity costs; starts at one item's price in handler and is
     * rewritten by jian and jia.
     */
    private int suoxufen;
    /**
     * User's available points from nhandler; stays 0 until that reply arrives or when no user info
     * is parsed.
     */
    private int keyongfen;
    /**
     * Null until the first successful item reply; onClick checks it before calling jian, jia or
     * duihuan.
     */
    protected ShopDetBean shopDetail;
    /**
     * Item id from the launching intent, sent with the detail request and passed on to the popup
     * and dialog.
     */
    private String stringExtra;
    private String Title;//商品名字
    private TitleManger insetance;
    /**
     * Set once an address event arrives, so onResume stops asking the popup to reload its address.
     */
    private boolean haveEventBus = false;
    /**
     * Points text captured when a physical item is redeemed, reused when getEventBus rebuilds the
     * popup.
     */
    private String jf;
    /**
     * Quantity captured alongside jf for the same rebuild.
     */
    private Integer zhi;
    private PopupWindow_address popupWindow_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_det);
        // Binding must run before any view field is touched, starting with tou1 on the next line.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou1);
        stringExtra = getIntent().getStringExtra("id");
        insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        guize.setText(HttpCom.guize);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", stringExtra);
        // The reply comes back to handler: what 1 carries the response text, what 2 a failed
        // request.
        HttpCom.POST(handler, "http://game.example/app.php/PointShop/get_data", params, false);
        kefu.setText(Utils.getQqNum());
    }

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread
     * and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    shopDetail = HttpUtils.DNSshopdet(msg.obj.toString());
                    if (shopDetail != null) {
                        shuliang.setText("库存：" + shopDetail.shuliang);
                        // An out-of-stock item is disabled here, and nhandler's else-if never
                        // re-enables it.
                        if ("0".equals(shopDetail.shuliang))
                        {
                            duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                            duihuan.setEnabled(false);
                        }
                        shopjifen.setText(shopDetail.jifen);
                        Title = shopDetail.name;
                        insetance.setTitle(Title);
                        shopDet.setText(shopDetail.xiangqing);
                        // jifen must be a decimal integer string or Integer.valueOf throws; this
                        // seeds suoxufen with a single item's price.
                        suoxufen = Integer.valueOf(shopDetail.jifen);
                        Glide
                                .with(x.app())
                                .load(shopDetail.icon)
                                .transform(new GlideRoundTransform(x.app()))
                                .placeholder(R.mipmap.default_bg_banner)
                                .error(R.mipmap.default_bg_banner)
                                .into(icon);
                        if ("0".equals(shopDetail.shuliang)) {
                            shu.setText("0");

                        }
                            // Only xushi 2 shows the virtual usage text; every other value shows
                            // the physical section.
                            if (shopDetail.xushi==2) {//虚拟物品
                                tvDet.setText("使用说明");
                                llPhysical.setVisibility(View.GONE);
                                llVirtual.setVisibility(View.VISIBLE);
                                tvUsageIntroduction.setText(shopDetail.introduction);
                            } else {
                                tvDet.setText("兑换流程");
                                llPhysical.setVisibility(View.VISIBLE);
                                llVirtual.setVisibility(View.GONE);
                            }
                        // Points are fetched after the item so that nhandler compares against a
                        // real suoxufen.
                        getUserFen();
                    }
                    break;
                case 2:
                    //网络请求失败
                    Utils.TS("网络异常");
                    break;
            }
        }
    };

    /**
     * Html.ImageGetter that treats an image source as a drawable resource name and looks it up
     * under the "org.xutils" package.
     */
    private static class ResouroceImageGetter implements Html.ImageGetter {
        private final Context context;
        public ResouroceImageGetter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String s) {
            int id = context.getResources().getIdentifier(s, "drawable",
                    "org.xutils");
            Drawable drawable = ContextCompat.getDrawable(x.app(), id);
            // Html lays the drawable out using its bounds, so they are set to its intrinsic size;
            // unset bounds are zero-sized.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        }
    }

    /**
     * Handles the user-info reply; only what 1 is acted on.
     */
    Handler nhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //成功
                    UserInfo info = HttpUtils.DNSUser(msg.obj.toString());
                    if (info != null) {
                        keyongjifen.setText("可用积分：" + info.jifen);
                        keyongfen = Integer.valueOf(info.jifen);
                    } else {
                        keyongjifen.setText("可用积分：0");
                        keyongfen = 0;
                    }
                    // Example: price 50 and quantity 2 give suoxufen 100; with keyongfen 80 the
                    // button is greyed and disabled.
                    if (suoxufen > keyongfen) {
                        duihuan.setText("积分不足");
                        duihuan.setEnabled(false);
                        duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                    } else if (shopDetail != null && !"0".equals(shopDetail.shuliang)) {
                        duihuan.setText("立即兑换");
                        duihuan.setEnabled(true);
                        duihuan.setBackgroundResource(R.drawable.btn_queren);
                    }
                    break;
            }
        }
    };

    /**
     * Lowers the quantity by one but never below 1: at 1 it only shows a toast and leaves the
     * views unchanged, and at 0 nothing happens. Example: price 30 and quantity 3 become 2,
     * showing 60 and setting suoxufen to 60.
     */
    public void jian() {
        Integer shuliang = Integer.valueOf(shu.getText().toString());
        Integer jifen = Integer.valueOf(shopDetail.jifen);
        if (shuliang > 0) {
            shuliang = shuliang - 1;
            if (shuliang == 0) {
                Utils.TS("至少兑换一件");

            } else {
                shopjifen.setText("" + jifen * shuliang);
                shu.setText("" + shuliang);
                suoxufen = jifen * shuliang;
                if (suoxufen > keyongfen) {
                    duihuan.setText("积分不足");
                    duihuan.setEnabled(false);
                    duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                } else {
                    duihuan.setText("立即兑换");
                    duihuan.setEnabled(true);
                    duihuan.setBackgroundResource(R.drawable.btn_queren);
                }
            }

        }


    }

    /**
     * Raises the quantity by one, capped by stock, by one for virtual items and by 99 overall.
     * Example: price 10 and quantity 4 become 5, showing 50.
     */
    public void jia() {
        String a = shu.getText().toString();
        String b = shopjifen.getText().toString();
        Integer shuliang = Integer.valueOf(a);
        Integer jifen = Integer.valueOf(shopDetail.jifen);
        if ("0".equals(shopDetail.shuliang)) {
            ToastUtil.showToast("库存不足");
            return;
        }
        // At the stock limit the count is not raised, but the code below still runs and rewrites
        // the same values.
        if (a.equals(shopDetail.shuliang)) {
            ToastUtil.showToast("没有更多库存了~");
        } else {
            shuliang = shuliang + 1;
        }
        // Checks the already-raised count, so a virtual item going from 1 to 2 is refused before
        // any view changes.
        if (shopDetail!=null&&shopDetail.xushi==2&&shuliang>1){
            ToastUtil.showToast("虚拟物品一次兑换一个");
            return;
        }
            // Reaching 100 shows the limit toast and leaves the display at 99.
            if (shuliang == 100) {
                Utils.TS("每次最多兑换99件");
            } else {
                shopjifen.setText("" + jifen * shuliang);
                shu.setText("" + shuliang);
                suoxufen = jifen * shuliang;
                if (suoxufen > keyongfen) {
                    duihuan.setText("积分不足");
                    duihuan.setEnabled(false);
                    duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                } else {
                    duihuan.setText("立即兑换");
                    duihuan.setEnabled(true);
                    duihuan.setBackgroundResource(R.drawable.btn_queren);
                }
            }

    }

    /**
     * Needs a logged-in user; a xushi value other than 1 or 2 does nothing.
     */
    public void duihuan() {
        if (Utils.getLoginUser() == null) {
            Utils.TS("请先登录后兑换");
            return;
        }
        if (shopDetail != null) {
            if (shopDetail.xushi == 1) {
                if ("0".equals(shopDetail.shuliang)) {
                    ToastUtil.showToast("库存不足");
                    return;
                }
                // Stored in fields rather than locals so getEventBus can rebuild the popup with
                // the same quantity and points.
                zhi = Integer.valueOf(shu.getText().toString());
                jf = shopjifen.getText().toString();
                popupWindow_address = new PopupWindow_address(this,stringExtra,zhi,jf);
                // The popup is anchored to the R.id.sxc view at the bottom centre.
                popupWindow_address.showAtLocation((View) findViewById(R.id.sxc), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (shopDetail.xushi == 2) {
                if ("0".equals(shopDetail.shuliang)) {
                    ToastUtil.showToast("库存不足");
                    return;
                }
                // Read back from the views, so the value reflects any jian or jia changes.
                Integer shuliang = Integer.valueOf(shu.getText().toString());
                String jifen = shopjifen.getText().toString();
                DuihuanDialog dialog = new DuihuanDialog(this, R.style.MillionDialogStyle, stringExtra, shuliang, jifen,Title);
                dialog.show();
            }
        }
    }


    /**
     * Every bound click lands here and is dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jian:
                if (shopDetail!=null){
                    jian();
                }
                break;
            case R.id.jia:
                if (shopDetail!=null){
                    jia();
                }
                break;
            case R.id.kefu:
                // With no contact number set, a toast replaces the service call.
                if (TextUtils.isEmpty(Utils.getQqNum())){
                    ToastUtil.showToast("qq号为空");
                    return;
                }
                MCHServiceModel.getInstance().contactService(this, Utils.getQqNum());
                break;
            case R.id.duihuan:
                if (shopDetail!=null){
                    duihuan();
                }

                break;
            case R.id.denglu:
                if (Utils.getLoginUser() != null) {
                    ToastUtil.showToast("您已经登陆过了");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.zhuce:
                if (Utils.getLoginUser() != null) {
                    ToastUtil.showToast("退出登录后注册");
                } else {
                    startActivity(new Intent(this, RegisterActivity.class));
                }
                break;
            case R.id.shangcheng:
                finish();
                break;
            case R.id.zi_duihuan:
                // Jumps to the bottom of the page where the redemption steps are shown.
                scrollview.fullScroll(View.FOCUS_DOWN);
                break;
        }
    }

    /**
     * Logged out, it shows 0 points and a disabled login prompt without a request; logged in, it
     * posts the token and nhandler handles the reply. It runs from handler and from every
     * onResume, so points refresh after returning from login.
     */
    private void getUserFen() {
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", loginUser.token);
            HttpCom.POST(nhandler, "https://game.example/app.php/user/get_user_info", params, false);
        } else {
            keyongjifen.setText("可用积分：0");
            duihuan.setText("请先登录");
            duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
            duihuan.setEnabled(false);
        }
    }

    @Subscribe
    public void getEventBus(EventBusAddressBean addressBean) {
        // Only what 1 is handled; the old popup is dismissed first so two popups never stack.
        if (addressBean.what == 1) {//eventbus回传地址
            haveEventBus = true;
            if (popupWindow_address != null) popupWindow_address.dismiss();//关闭旧的弹窗
            popupWindow_address = new PopupWindow_address(ShopDetActivity.this, stringExtra, zhi, jf, addressBean);
            popupWindow_address.showAtLocation((View) findViewById(R.id.sxc), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新获取积分

        getUserFen();
        // onResume runs many times, and registering an already-registered subscriber makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册自己
            EventBus.getDefault().register(this);
        }
        //重新获取用户地址
        if (!haveEventBus&&popupWindow_address!=null) {
            // Reloads the address in an open popup, unless an address event has already rebuilt
            // it.
            popupWindow_address.getAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so the destroyed activity gets no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
