/*
 * Shows the app's about screen. It first fills the icon, name, account and group fields from a
 * locally stored AboutUs record, then posts a request to the server; a code-200 reply overwrites
 * those fields and is kept in the about field. Replies arrive through the handler: what 1 carries
 * the response text and what 2 means a network failure. Taps on back and the four bound rows go
 * through onClick. Apart from back, onClick needs about to be set by a reply, and then copies the
 * account name, opens a QQ group or chat, or starts an in-app web page.
 */
package com.sellevex.guild.activity.four;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.GlideRoundImage;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.AboutUsBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class AboutUsActivity extends BaseFragmentActivity {

    /**
     * The views below are assigned by ButterKnife.bind in initView through
     * AboutUsActivity_ViewBinding, which writes these package-private fields directly, so they are
     * null before that call and again after unbind.
     */
    ImageView tou;
    RelativeLayout back;
    TextView setting;
    RelativeLayout toubu;
    ImageView appicon;
    TextView appname;
    TextView gongzh;
    TextView wanjiaqun;
    TextView qq;
    TextView wangzhan;
    RelativeLayout gzhLay;
    RelativeLayout qunLay;
    RelativeLayout kefuLay;
    RelativeLayout wangzhanLay;
    TextView tvJianjieCN;
    TextView tvJianjieEN;
    private final String TAG = "AboutUsActivity";

    /**
     * Stays null until a reply with what 1 parses; onClick uses the null to refuse every action
     * except back.
     */
    private AboutUs about;
    private AboutUsBean aboutUsBean;

    @Override
    public void initView() {
        // The layout must be inflated before ButterKnife.bind looks up the view ids, and binding
        // must finish before initdata or the handler touch any view.
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        setting.setText("关于我们");
        Utils.initActionBarPosition(this, tou);
        // Cached values are shown first so the screen is not blank while the request below runs; a
        // successful reply then replaces them.
        initdata();
        HttpCom.POST(handler, "http://app-server.example/app.php/Base/about_us", null, false);
    }

    private void initdata() {
        DbManager db = DbUtils.getDB();
        try {
            AboutUs aboutUs = db.findById(AboutUs.class, 2);
            if (aboutUs != null) {
                Glide.with(x.app())
                        .load(aboutUs.iconUrl)
                        .placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg)
                        .into(appicon);
                appname.setText(aboutUs.appname);
                gongzh.setText(aboutUs.gongzhonghao);
                qq.setText(aboutUs.kefuQQ);
                wanjiaqun.setText(aboutUs.wanjiaqun);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument constructor ties this handler to the looper of the thread that builds the
     * activity, so handleMessage may update views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG, "关于我们返回的数据" + msg.obj.toString());
                        // A parse failure, a null msg.obj or a null data object on code 200 throws
                        // into the catch below, which logs it and shows a data-error toast.
                        aboutUsBean = new Gson().fromJson(msg.obj.toString(), AboutUsBean.class);
                        // about is replaced before the code check, so after any parsed reply it is
                        // non-null, but its fields are filled only when the code is 200.
                        about = new AboutUs();
                        if (aboutUsBean.getCode() == 200) {
                            about.iconUrl = aboutUsBean.getData().getAbout_ico();
                            about.appname = aboutUsBean.getData().getApp_name();
                            about.gongzhonghao = aboutUsBean.getData().getWeixin();
                            about.guanwang = aboutUsBean.getData().getNetwork();
                            about.kefuQQ = aboutUsBean.getData().getQq();
                            about.wanjiaqun = aboutUsBean.getData().getQq_group();
                            about.wanjiaqunkey = aboutUsBean.getData().getQq_group_key();
                            about.version_name = aboutUsBean.getData().getVersion_name();
                            about.version_hao = aboutUsBean.getData().getVersion();
                            about.versionUrl = aboutUsBean.getData().getApp_download();
                            // Unlike the cached path in initdata, the server icon is drawn through
                            // the GlideRoundImage transform; default_bg shows while loading and on
                            // failure.
                            Glide.with(x.app())
                                    .load(about.iconUrl)
                                    .placeholder(R.mipmap.default_bg)
                                    .error(R.mipmap.default_bg)
                                    .transform(new GlideRoundImage(x.app()))
                                    .into(appicon);
                            appname.setText(about.appname);
                            gongzh.setText(about.gongzhonghao);
                            qq.setText(about.kefuQQ);
                            wangzhan.setText(about.guanwang);
                            wanjiaqun.setText(about.wanjiaqun);
                            if (!TextUtils.isEmpty(aboutUsBean.getData().getApp_copyright())) {
                                tvJianjieCN.setText(aboutUsBean.getData().getApp_copyright());
                            }
                            if (!TextUtils.isEmpty(aboutUsBean.getData().getApp_copyright_en())) {
                                tvJianjieEN.setText(aboutUsBean.getData().getApp_copyright_en());
                            }
                        } else {
                            // Any code other than 200 shows the text that ErrorCodeUtils maps the
                            // code to and leaves the views as they were.
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(aboutUsBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "请求关于我们异常：" + e.toString());
                        ToastUtil.showToast("数据异常");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络失败");
                    break;
            }
        }
    };

    /**
     * Appends key unchanged to a fixed URI and starts an activity for it. Returns true if
     * startActivity did not throw; otherwise it shows a toast and returns false, for example when
     * no installed app handles the URI. onClick ignores the result.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showToast("未安装手Q或安装的版本不支持");
            return false;
        }
    }

    /**
     * Returns true when the package manager knows packageName. A null or empty name returns false
     * without a lookup, and NameNotFoundException also maps to false.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Invoked by the debouncing listeners that AboutUsActivity_ViewBinding attaches to back,
     * gzh_lay, qun_lay, kefu_lay and wangzhan_lay.
     */
    public void onClick(View view) {
        // back works even when the about data has not been loaded
        if (about == null && view.getId() != R.id.back) {
            ToastUtil.showToast("aboutbean为空");
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gzh_lay:
                // Copies the account name to the system clipboard as plain text, using the
                // application context's clipboard service.
                ClipboardManager clipboard = (ClipboardManager) x.app()
                        .getSystemService(x.app().CLIPBOARD_SERVICE);
                clipboard.setText(about.gongzhonghao); //剪贴
                ToastUtil.showToast("复制成功");
                break;
            case R.id.qun_lay:
                // A null or empty group key shows a toast instead of building the join URI.
                if (about.wanjiaqunkey != null && !"".equals(about.wanjiaqunkey)) {
                    joinQQGroup(about.wanjiaqunkey);
                } else {
                    ToastUtil.showToast("群key为空");
                }
                break;
            case R.id.kefu_lay:
                // Checking for the com.tencent.mobileqq package first means a device without it
                // gets a toast instead of an exception from startActivity; kefuQQ is inserted as
                // the uin parameter.
                if (!checkApkExist(this, "com.tencent.mobileqq")) {
                    ToastUtil.showToast("本机未安装QQ应用");
                } else {
                    //打开qq聊天界面
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("mqqwpa://im/chat?chat_type=wpa&uin=" + about.kefuQQ + "&version=1")));
                }
                break;
            case R.id.wangzhan_lay:
                // Passes the site address under the extra url and a fixed title under name to
                // WebGuanWangActivity.
                Intent intent = new Intent(this, WebGuanWangActivity.class);
                intent.putExtra("url", about.guanwang);
                intent.putExtra("name", "官网");
                startActivity(intent);
                break;
        }
    }


}
