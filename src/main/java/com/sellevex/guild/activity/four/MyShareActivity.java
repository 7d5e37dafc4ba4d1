/*
 * Shows the invite-friends screen: the rules text with its "5%" highlighted, the logged-in user's
 * invite count and awarded coins, and two buttons that open the invitation list or a share screen.
 * initView builds the layout. Only when a user is logged in does it post the invite-info request,
 * whose reply reaches handler. Tapping yaoqing posts a second request, whose reply reaches
 * bhandler; bhandler turns the about-us data into a ShareInfo and starts ShareAppActivity. Both
 * handlers are created with the activity on the main thread, so they update views directly.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpannableStringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.AboutUsBean;
import com.sellevex.bean.ShareInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友
 */
public class MyShareActivity extends BaseFragmentActivity {


    /**
     * MyShareActivity_ViewBinding fills these view fields during ButterKnife.bind, and they stay
     * null until then.
     */
    ImageView tou;
    RelativeLayout back;
    TextView title;
    TextView pingtaibi;
    TextView haoyou;
    TextView guize;
    TextView yaoqing;
    private final String TAG = "MyShareActivity";


    @Override
    public void initView() {
        setContentView(R.layout.activity_myhomeyao);
        // Must come after setContentView, because binding looks up the views in the layout just
        // set; every later use of the view fields depends on it.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("邀请好友");
        back.setVisibility(View.VISIBLE);
        WenZi();
        // Without a login there is no token to send, so the invite count and coins keep whatever
        // the layout shows.
        if (Utils.getLoginUser() != null)
            initdata();

    }

    /**
     * Shows the first "5%" in HttpCom.fenxiang in red at 1.3 times the normal size. The text must
     * contain "5%": otherwise indexOf gives -1 and setSpan throws on the negative start. For
     * example, the text "邀请奖励5%" gives i = 4 and an end of 6, which covers just those two
     * characters.
     */
    private void WenZi() {
        int i = HttpCom.fenxiang.indexOf("5%");
        int l = "5%".length();
        int i1 = i + l;
        SpannableStringBuilder style = new SpannableStringBuilder(HttpCom.fenxiang);
        //设置字体颜色
        style.setSpan(new ForegroundColorSpan(Color.RED), i, i1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小(相对于默认字体大小，1.3f是默认字体大小的1.3倍)
        style.setSpan(new RelativeSizeSpan(1.3f), i, i1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        guize.setText(style);

    }

    private void initdata() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        // Only the token is sent; handler below deals with the reply, whether the request succeeds
        // or fails.
        HttpCom.POST(handler, "https://game.example/app.php/Share/get_user_invite_info", map, false);
    }

    /**
     * The view binding attaches this to back, haoyou and yaoqing. A logged-out user who taps
     * haoyou or yaoqing goes to LoginActivity instead of the button's target.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                this.finish();
                break;
            case R.id.haoyou:
                if (Utils.getLoginUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MyInvitationActivity.class));

                }
                break;
            case R.id.yaoqing:
                if (Utils.getLoginUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Share();
                }
                break;


        }
    }

    private void Share() {

        // Sends no parameters: the share content comes from the about-us reply handled in
        // bhandler, not from anything on this screen.
        HttpCom.POST(bhandler, "http://game.example/app.php/Base/about_us", null, false);

    }

    /**
     * Handles the about-us reply, where what == 1 carries the JSON text in msg.obj. Any parse
     * error or missing field, such as a null data object, is caught here and shown as a "数据异常"
     * toast.
     */
    Handler bhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
                case 1:

                    try {
                        Log.e(TAG, "关于我们返回的数据" + msg.obj.toString());
                        aboutUsBean = new Gson().fromJson(msg.obj
                                .toString(), AboutUsBean.class);
                        about = new AboutUs();
                        // Only code 200 leads to sharing; ErrorCodeUtils maps any other code to a
                        // message, which is shown as a toast.
                        if (aboutUsBean.getCode() == 200) {

                            about.iconUrl = aboutUsBean.getData()
                                    .getAbout_ico();
                            about.appname = aboutUsBean.getData()
                                    .getApp_name();
                            about.guanwang = aboutUsBean.getData()
                                    .getNetwork();
                            about.appmsg = aboutUsBean.getData()
                                    .getApp_introduce();
                            // Maps the about-us fields onto the share payload: the icon becomes
                            // the logo, the site address the share link, the introduction the text
                            // and the app name the title.
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.logoUrl = about.iconUrl;
                            shareInfo.shareUrl = about.guanwang;
                            shareInfo.text = about.appmsg;
                            shareInfo.title =about .appname;
                            Intent intent = new Intent(MyShareActivity.this, ShareAppActivity.class);
                            Bundle bundle = new Bundle();
                            // ShareInfo travels as a Serializable extra under "shareInfo", with
                            // the integer extra "name" = 1 alongside it; the receiving screen must
                            // read them by these keys.
                            bundle.putSerializable("shareInfo", shareInfo);
                            intent.putExtras(bundle);
                            intent.putExtra("name", 1);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(aboutUsBean.getCode())
                            );
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "请求关于我们异常：" + e.toString());
                        ToastUtil.showToast("数据异常");
                    }
                    break;
                case 2:

                    break;
            }
        }
    };

    /**
     * Hold the latest about-us reply and its mapped form while bhandler builds the share payload.
     */
    private AboutUsBean aboutUsBean;
    private AboutUs about;


    /**
     * Handles the invite-info reply. On code 200, pingtaibi shows award_coin and haoyou shows
     * invite_num underlined. A non-200 code, a JSON error or what == 2 each set both views to "0"
     * instead.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    Log.e("用户分享json", msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.getInt("code");
                        if (code == 200) {
                            JSONObject data = object.getJSONObject("data");
                            // Both values are read as strings, so a numeric JSON value shows as
                            // its text form; a missing key throws and ends up in the catch below.
                            String invite_num = data.getString("invite_num");
                            String award_coin = data.getString("award_coin");
                            pingtaibi.setText(award_coin);
                            // LinkMovementMethod lets haoyou's spanned text respond to touches,
                            // and the underline marks the count as tappable; the tap itself is
                            // handled in onClick.
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(invite_num).setUnderline().create();
                            haoyou.setText(builder);
                        } else {
                            String code1 = ErrorCodeUtils.getErrorCode(code);
                            Log.e("用户分享返回码", code1);
                            pingtaibi.setText("0");
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder builder = SpannableStringUtils.getBuilder("0").setUnderline().create();
                            haoyou.setText(builder);
                        }
                    } catch (JSONException e) {
                        // Unlike the non-200 path, this fallback sets plain text with no
                        // underline.
                        e.printStackTrace();
                        Log.e("解析用户分享出错", e.toString());
                        pingtaibi.setText("0");
                        haoyou.setText("0");
                    }
                    break;
                case 2:
                    pingtaibi.setText("0");
                    haoyou.setText("0");
                    break;
            }
        }

    };


}
