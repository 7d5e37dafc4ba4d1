/*
 * Shows the "my" screen: a wave-animated header, the logged-in or logged-out panel, shortcut
 * buttons, customer service and a two-step daily sign-in. Each time the fragment resumes, getUser
 * posts the stored token to the user-info endpoint, and handler fills in the nickname, balance,
 * avatar, sign-in label and VIP badge. If parsing fails, handler deletes the stored user. Sign-in
 * first queries the point data through SignDays and qdHandler, which open a SignDialog. Its
 * QianDao button calls Sign, and qHandler then runs getUser again. The isLogin, isSign and
 * chuliDialog fields carry state between these asynchronous steps.
 */
package com.sellevex.guild.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.GlideRoundImage;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.FullCouponActivity;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.SetActivity;
import com.sellevex.guild.activity.four.ChongActivity;
import com.sellevex.guild.activity.four.DownloadActivity;
import com.sellevex.guild.activity.four.EditActivity;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.MyCollectionActivity;
import com.sellevex.guild.activity.four.MyCommentActivity;
import com.sellevex.guild.activity.four.MyDHJLActivity;
import com.sellevex.guild.activity.four.MyGiftActivity;
import com.sellevex.guild.activity.four.MyInvitationActivity;
import com.sellevex.guild.activity.four.MyShareActivity;
import com.sellevex.guild.base.BaseFragment;
import com.sellevex.guild.view.ChuliDialog;
import com.sellevex.guild.view.SignDialog;
import com.sellevex.guild.view.WaveHelper;
import com.sellevex.guild.view.WaveView;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;


/**
 * 我得fragment
 */

public class MyFragment extends BaseFragment {

    /**
     * Panel shown when no stored login user exists; getUser and the expired-session branch of
     * handler swap it with yidenglu, and clicking it opens LoginActivity.
     */
    @BindView(R.id.weidenglu)
    RelativeLayout weidenglu;
    @BindView(R.id.yidenglu)
    RelativeLayout yidenglu;
    @BindView(R.id.btn_ll_my_game)
    LinearLayout btnLlMyGame;
    @BindView(R.id.btn_ll_my_shoucang)
    LinearLayout btnLlMyShoucang;
    @BindView(R.id.btn_ll_my_gift)
    LinearLayout btnLlMyGift;
    @BindView(R.id.btn_ll_my_pinglun)
    LinearLayout btnLlMyPinglun;
    @BindView(R.id.btn_ll_my_chongzhi)
    LinearLayout btnLlMyChongzhi;
    @BindView(R.id.btn_kefu)
    RelativeLayout btnKefu;
    @BindView(R.id.nickName)
    TextView nickName;

    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.me_core)
    LinearLayout meCore;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.touxiang)
    LinearLayout touxiang;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.zz)
    TextView zz;
    /**
     * Its height is copied from toubu on the first pre-draw pass in initdata, and it is animated
     * by mWaveHelper from onResume until onDestroy.
     */
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.ptb)
    TextView ptb;
    /**
     * Hidden in onCreateView and only made visible by handler when the user info reports VIP level
     * 1, 2 or 3.
     */
    @BindView(R.id.imgVipLev)
    ImageView imgVipLev;
    @BindView(R.id.btn_ll_myyaoqing)
    LinearLayout btnLlMyyaoqing;
    @BindView(R.id.btn_ll_yaoqing)
    LinearLayout btnLlYaoqing;
    @BindView(R.id.layoutPTB)
    LinearLayout layoutPTB;
    @BindView(R.id.btn_ll_my_Coupon)
    LinearLayout btnllmyCoupon;

    /**
     * Set once the wave has been sized, so the pre-draw listener resizes it only one time.
     */
    private boolean hasMeasured = false;
    private final String TAG="MyFragment";
    /**
     * Filled from the "data" object of the sign-in query in qdHandler and passed straight to the
     * SignDialog it builds.
     */
    private int base_point;
    private int increase_point;
    private int day;
    /**
     * Created by qdHandler; qHandler dismisses it after a successful sign-in.
     */
    private SignDialog signdialog;
    /**
     * Progress dialog recreated by every SignDays or Sign call; whichever response handler runs
     * next dismisses it, so it must be assigned before the request is posted.
     */
    private ChuliDialog chuliDialog;
    /**
     * Chosen in onClick from the user's isSign value, stored by SignDays, and read later by
     * qdHandler when the query response arrives.
     */
    private boolean isSign=false;
    /**
     * Becomes true only after handler has parsed a user, so the sign-in button refuses to act
     * while the first user-info request is still pending.
     */
    private boolean isLogin=false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_fragment1, null);
        ButterKnife.bind(this, view);
        // Kept hidden until handler knows the VIP level, so a badge is never shown for a plain or
        // logged-out user.
        imgVipLev.setVisibility(View.GONE);
        // Must run here because onResume uses the mWaveHelper created in initdata, and
        // onCreateView comes before onResume.
        initdata();
        return view;
    }

    private void initdata() {
        Utils.initActionBarPosition(getActivity(), tou);

        // toubu has no measured height until layout, so the wave is sized just before the first
        // draw instead of here.
        toubu.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        if (!hasMeasured) {
                            int height = toubu.getMeasuredHeight();//获取高度
                            //获取layout属性
                            ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
                            Log.e("toubu的高",""+height);
                            //设置属性
                            layoutParams.height = height;
                            wave.setLayoutParams(layoutParams);
                            wave.setBorder(0,0);
                            hasMeasured = true;
                        }
                        // Returning true lets the frame draw; the listener stays registered, but
                        // after the first pass it does nothing because hasMeasured is set.
                        return true;
                    }
                });

        mWaveHelper = new WaveHelper(wave);
    }

    @OnClick({R.id.btn_ll_my_game, R.id.btn_ll_my_shoucang, R.id.btn_ll_my_gift, R.id.btn_ll_my_pinglun, R.id.btn_ll_my_chongzhi, R.id
            .btn_ll_myyaoqing, R.id.btn_ll_yaoqing, R.id.btn_ll_my_Coupon})
    public void onViewClicked(View view) {
        // Translates each shortcut button into a Jump type code; for example, the coupon button
        // becomes 11 and opens FullCouponActivity.
        switch (view.getId()) {
            case R.id.btn_ll_my_game:
                Jump(3);
                break;
            case R.id.btn_ll_my_shoucang:
                Jump(4);
                break;
            case R.id.btn_ll_my_gift:
                Jump(5);
                break;
            case R.id.btn_ll_my_pinglun:
                Jump(6);
                break;
            case R.id.btn_ll_my_chongzhi:
                Jump(1);
                break;
            case R.id.btn_ll_yaoqing:
                Jump(10);
                break;
            case R.id.btn_ll_myyaoqing:
                Jump(7);
                break;
            case R.id.btn_ll_my_Coupon:
                Jump(11);
                break;
        }
    }

    //跳转类型：1：充值记录；3：游戏中心；4：我的收藏；5:我的礼包；6：我的评论；7:邀请兑换；8：兑换记录；10：赚钱中心；11：补券
    public void Jump(int type) {
        // Only the stored login user is checked here. When it is absent, every type goes to
        // LoginActivity, and a type with no case below does nothing.
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            switch (type) {
                case 1:
                    startActivity(new Intent(getActivity(), ChongActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), DownloadActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), MyGiftActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getActivity(), MyCommentActivity.class));
                    break;
                case 10:
                    startActivity(new Intent(getActivity(), MyShareActivity.class));
                    break;
                case 11:
                    startActivity(new Intent(getActivity(), FullCouponActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(getActivity(), MyDHJLActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(getActivity(), MyInvitationActivity.class));
                    break;
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick({
            R.id.btn_kefu,
            R.id.weidenglu,
            R.id.setting,
            R.id.me_core,
            R.id.qiandao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_kefu://联系客服
                // The cast requires the host activity to be MainActivity; an empty QQ number from
                // it only produces a toast.
                MainActivity activity = (MainActivity) getActivity();
                String qq = activity.getQQ();
                if (!TextUtils.isEmpty(qq)) {
                    MCHServiceModel.getInstance().contactService(activity, qq);
                } else {
                    ToastUtil.showToast("qq号为空");
                }
                break;
            case R.id.weidenglu:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;

            case R.id.me_core:
                startActivity(new Intent(getActivity(), EditActivity.class));
                break;
            case R.id.qiandao:
                // Three states: no stored user opens login, a stored user whose info has not
                // loaded yet gets a wait toast, and a loaded user starts the sign-in query.
                final UserInfo loginUser = Utils.getLoginUser();
                if (loginUser!=null){
                    if (isLogin){
                        // handler shows "每日签到" for isSign 1 and "今日已签" for 0, and the flag passed
                        // on is the opposite (1 gives false, 0 gives true); any other value does
                        // nothing.
                        if (loginUser.isSign==1){
                            SignDays(false);
                        }else if (loginUser.isSign==0){
                            SignDays(true);
                        }

                    }else {
                        ToastUtil.showToast("正在获取用户信息，请稍后重试");
                    }
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Receives the sign-in query response posted by SignDays; only what == 1 is parsed, and any
     * other message just closes the progress dialog.
     */
    private Handler qdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before msg.what is checked, so the progress dialog also closes on a failed
            // request.
            chuliDialog.dismiss();
            if (msg.what == 1) {
                Log.e("查询签到天数返回的json", msg.obj.toString());
                try {
                    JSONObject qiandao = new JSONObject(msg.obj.toString());
                    int code = qiandao.getInt("code");
                    if (code == 200) {
                        JSONObject data = qiandao.getJSONObject("data");
                        base_point = data.getInt("base_point");
                        increase_point = data.getInt("increase_point");
                        day = data.getInt("day");
                        // The two branches differ only in the flag, which is the isSign value
                        // SignDays stored; both wire the dialog's button to QianDao.
                        if (isSign==true){
                            signdialog = new SignDialog(getActivity(),R.style.MillionDialogStyle, base_point,increase_point,day, true,
                                    new QianDao());
                            signdialog.show();
                        }else {
                            signdialog = new SignDialog(getActivity(),R.style.MillionDialogStyle, base_point,increase_point,day, false,
                                    new QianDao());
                            signdialog.show();
                        }
                    } else {
                        // A non-200 code is turned into a readable message through ErrorCodeUtils
                        // and shown as a toast.
                        ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                        Log.e(TAG, "查询签到失败：" + ErrorCodeUtils.getErrorCode(code));
                    }
                } catch (Exception e) {
                    // Parse failures here are only logged, so the user sees the progress dialog
                    // close with no dialog and no message.
                    Log.e("查询签到解析异常", e.toString());
                }
            }
        }
    };

    /**
     * Receives the actual sign-in response posted by Sign. The progress dialog is closed before
     * msg.what is checked, as in qdHandler.
     */
    private Handler qHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            chuliDialog.dismiss();
            if (msg.what == 1) {
                Log.e("签到返回的json", msg.obj.toString());
                try {
                    JSONObject qiandao = new JSONObject(msg.obj.toString());
                    int code = qiandao.getInt("code");
                    if (code == 200) {
                        JSONObject data = qiandao.getJSONObject("data");
                        int day = data.getInt("day");
                        // The title is updated at once, before getUser's refresh returns and sets
                        // it again from the server's isSign.
                        tvTitleLeft.setText("今日已签");
                        // signdialog is non-null here because Sign is only reached through the
                        // QianDao button of the dialog that qdHandler created.
                        if (signdialog.isShowing()){
                            signdialog.dismiss();
                        }
                        ToastUtil.showToast("签到成功");
                        // Refreshes the balance, the sign-in label and the other user info after
                        // the points change.
                        getUser();
                    } else {
                        ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                        Log.e(TAG, "签到失败：" + ErrorCodeUtils.getErrorCode(code));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("签到失败！数据解析异常");
                    Log.e("签到解析异常", e.toString());
                }
            }
        }
    };

    /**
     * Click listener handed to each SignDialog; pressing its button sends the real sign-in
     * request.
     */
    class QianDao implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Sign();
        }
    }

    /**
     * Step one of sign-in: stores the dialog mode, shows progress and posts a request of type "2"
     * to the sign-in endpoint, answered in qdHandler.
     */
    private void SignDays(boolean isSign){
        this.isSign=isSign;
        UserInfo user = Utils.getLoginUser();
        if (user != null) {
            chuliDialog = new ChuliDialog(getActivity(), R.style.MyDialogchuli);
            chuliDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("type", "2");
            HttpCom.POST(qdHandler, "https://api.example/app.php/Point/sign_in", params, false);
        } else {
            // The login check is repeated here because the user may have been removed since the
            // click was handled.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Step two of sign-in: posts type "1" with the user token to the same endpoint, answered in
     * qHandler.
     */
    private void Sign() {
        UserInfo user = Utils.getLoginUser();
        if (user != null) {
            chuliDialog = new ChuliDialog(getActivity(), R.style.MyDialogchuli);
            chuliDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("type", "1");
            HttpCom.POST(qHandler, "https://api.example/app.php/Point/sign_in", params, false);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Switches between the two panels from the stored user alone, then lets handler confirm the
     * session with the server.
     */
    private void getUser() {
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null) {
            weidenglu.setVisibility(View.GONE);
            yidenglu.setVisibility(View.VISIBLE);
            //获取用户信息
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userInfo.token);
            HttpCom.POST(handler, "https://api.example/app.php/user/get_user_info", params, false);
        } else {
            yidenglu.setVisibility(View.GONE);
            weidenglu.setVisibility(View.VISIBLE);
            // Without a user, the title falls back to the not-yet-signed label.
            tvTitleLeft.setText("每日签到");
        }
    }

    /**
     * Receives the user-info response posted by getUser. A parsed user fills the header; a null
     * result from DNSUser is treated as an expired session.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                Log.e(TAG+"获取用户个人信息",msg.obj.toString());
                UserInfo user = HttpUtils.DNSUser(msg.obj.toString());
                if (user!=null){
                    // Unlocks the sign-in button in onClick.
                    isLogin=true;
                    nickName.setText(user.nickname);
                    ptb.setText(user.balance);
                    if (!TextUtils.isEmpty(user.tou)){
                        // sex 0 uses the male default head and any other value the female one,
                        // both as Glide placeholder and error image, or directly when the user has
                        // no avatar URL.
                        if (user.sex == 0) {
                            Glide.with(x.app()).load(user.tou).transform(new GlideRoundImage(x.app()))
                                    .error(R.drawable.head_men)
                                    .placeholder(R.drawable.head_men)
                                    .into(icon);
                        }else {
                            Glide.with(x.app()).load(user.tou).transform(new GlideRoundImage(x.app()))
                                    .error(R.drawable.head_women)
                                    .placeholder(R.drawable.head_women)
                                    .into(icon);
                        }
                    }else{
                        if (user.sex==0){
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.head_men));
                        }else {
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.head_women));
                        }
                    }
                    // isSign 1 is shown as not yet signed and 0 as signed today; other values
                    // leave the title as it was.
                    if (user.isSign==1){
                        tvTitleLeft.setText("每日签到");
                    }else if (user.isSign==0){
                        tvTitleLeft.setText("今日已签");
                    }
                    //VIP 等级：0：普通用户；1：VIP1；2：VIP2；3：VIP3
                    int vip_level = user.vip_level;
                    // Levels outside 0 to 3 leave the badge exactly as the previous response left
                    // it.
                    switch (vip_level){
                        case 0:
                            imgVipLev.setVisibility(View.GONE);
                            break;
                        case 1:
                            imgVipLev.setVisibility(View.VISIBLE);
                            imgVipLev.setBackgroundResource(R.mipmap.vip1);
                            break;
                        case 2:
                            imgVipLev.setVisibility(View.VISIBLE);
                            imgVipLev.setBackgroundResource(R.mipmap.vip2);
                            break;
                        case 3:
                            imgVipLev.setVisibility(View.VISIBLE);
                            imgVipLev.setBackgroundResource(R.mipmap.vip3);
                            break;
                    }
                }else {
                    isLogin=false;
                    ToastUtil.showToast("用户信息过期，重新登录");
                    // All stored UserInfo rows are deleted; a DbException is only printed, and the
                    // method still goes on to open LoginActivity.
                    DbManager db = DbUtils.getDB();
                    try {
                        db.delete(UserInfo.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    yidenglu.setVisibility(View.GONE);
                    weidenglu.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    /**
     * Built in initdata, started from onResume and cancelled in onDestroy.
     */
    private WaveHelper mWaveHelper;
    @Override
    public void onResume() {
        super.onResume();
        // Starting the animation is delayed by 1000 ms, which lets the one-time wave sizing in
        // initdata happen first on a normal launch.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
        // Runs on every resume, so returning from login, edit or settings screens shows fresh user
        // data.
        getUser();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because mWaveHelper is only assigned once onCreateView has run.
        if (mWaveHelper!=null)
            mWaveHelper.cancel();
    }
}
