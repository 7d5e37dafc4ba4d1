/*
 * Drives a settings screen. initView binds views with ButterKnife, sizes the wave background to
 * the header once the header is measured, requests about-us data, shows three switches from stored
 * SettingInfo and shows the cache size. The response reaches handler, which sets about and
 * updateStatus and labels the version row. Clicking that row then installs an already downloaded
 * APK or calls StartDown, while zhong blocks a second start during a download. Share requests the
 * same data through bhandler and opens ShareActivity. Cache clearing and sign-out both confirm
 * through MillionDialog.
 */
package com.sellevex.guild.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.CleanMessageUtil;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.AboutUsBean;
import com.sellevex.bean.SettingInfo;
import com.sellevex.bean.ShareInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.AboutUsActivity;
import com.sellevex.guild.activity.four.ShareActivity;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.manager.CheckedChangeLis;
import com.sellevex.guild.view.MillionDialog;
import com.sellevex.guild.view.SwitchButton;
import com.sellevex.guild.view.WaveHelper;
import com.sellevex.guild.view.WaveView;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.io.File;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SetActivity extends BaseFragmentActivity {
    /**
     * The field is static and the pool has a single thread, so every StartDown download in the
     * process runs one at a time on it.
     */
    private static final Executor exec = new PriorityExecutor(1, true);
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.zhazha)
    TextView zhazha;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.qingli)
    RelativeLayout qingli;
    @BindView(R.id.version)
    RelativeLayout version;
    @BindView(R.id.about_us)
    RelativeLayout aboutUs;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.delete)
    SwitchButton delete;
    @BindView(R.id.anzhuang)
    SwitchButton anzhuang;
    @BindView(R.id.wangluo)
    SwitchButton wangluo;
    @BindView(R.id.tuichu)
    RelativeLayout tuichu;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.banben)
    TextView banben;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.news)
    ImageView news;
    @BindView(R.id.tou)
    ImageView tou;
    /**
     * Stays null until a response reaches handler or bhandler, which set it even on a non-200
     * code. The version click also requires updateStatus to be 1, and only a 200 response sets
     * that.
     */
    private AboutUs about;

    private AboutUsBean aboutUsBean;
    /**
     * Stays 0 until handler stores the result of Utils.verison_update. Only the value 1 lets the
     * version row start an install or a download.
     */
    private int updateStatus;
    private WaveHelper mWaveHelper;
    //设置头部背景，使背景高度和头部得高度一样
    private boolean hasMeasured = false;
    /**
     * True while no download is running. StartDown's onWaiting clears it, and onSuccess and
     * onError set it again.
     */
    private boolean zhong=true;
    private final String TAG = "SetActivity";

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        // The header height is read in onPreDraw because measured sizes are only valid after
        // layout; read earlier, they would be 0.
        toubu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    int h = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams params = wave.getLayoutParams();
                    Log.e("toubu的高", "" + h);
                    params.height = h;
                    wave.setLayoutParams(params);
                    wave.setBorder(0, 0);
                    hasMeasured = true;
                }
                return true;
            }
        });
        setting.setText("设置");
        // The helper only builds the animation here; onResume starts it.
        mWaveHelper = new WaveHelper(wave);
        initData();
    }


    private void   initData() {
        // The result comes back in handler, where msg.what 1 is treated as a received body. Until
        // then about is null, and the version row ignores clicks.
        HttpCom.POST(handler,"http://api.example/app.php/Base/about_us",null,false);
        // One listener instance serves all three switches.
        CheckedChangeLis ck = new CheckedChangeLis(this);
        wangluo.setOnCheckedChangeListener(ck);
        delete.setOnCheckedChangeListener(ck);
        anzhuang.setOnCheckedChangeListener(ck);
        // With no stored settings, a toast is shown and the switches keep their layout defaults.
        SettingInfo settingInfo = Utils.getSettingBean();
        if (settingInfo != null) {
            Display(settingInfo);
        } else {
            ToastUtil.showToast("settingBean为空");
        }

        qingli();

    }

    /**
     * Shows the total cache size as formatted by CleanMessageUtil. Clear compares that exact text
     * with "0KB", so the two depend on the same format. If reading the size fails, the error is
     * only logged and zhazha keeps its previous text.
     */
    public void qingli() {
        try {
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(x.app());
            zhazha.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取缓存异常",e.toString());
        }
    }

    /**
     * Each field maps 1 to checked and any other value to unchecked. For example, tan 1 turns
     * anzhuang on, and delete 0 turns delete off.
     */
    private void Display(SettingInfo settingInfo) {
        if (settingInfo.tan == 1) {
            anzhuang.setChecked(true);
        } else {
            anzhuang.setChecked(false);
        }
        if (settingInfo.delete == 1) {
            delete.setChecked(true);
        } else {
            delete.setChecked(false);
        }
        if (settingInfo.wlti == 1) {
            wangluo.setChecked(true);
        } else {
            wangluo.setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start animation
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

    @OnClick({R.id.back, R.id.qingli,R.id.version, R.id.about_us, R.id.share, R.id.tuichu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.qingli:
                Clear();
                break;

            case R.id.version:
                // Three conditions must all hold: an update is available, about is loaded, and no
                // download is running. The label "安装" means the APK is already on disk, so it is
                // installed. Otherwise versionUrl is downloaded, and a null or empty URL shows a
                // toast instead.
                if (updateStatus == 1&&about!=null&&zhong) {
                        if ("安装".equals(banben.getText().toString())) {
                            // The APK path is derived from the server version number, the same
                            // path StartDown saves to, so a finished download is found again here.
                            File apkFile = Utils.getApkFile(String.valueOf(about.version_hao));
                            Utils.installApp(Utils.getContext(), apkFile);
                        } else {
                            if(about.versionUrl!=null&&!"".equals(about.versionUrl)) {
                                StartDown(about.versionUrl);
                            }else{
                                ToastUtil.showToast("下载链接为空");
                            }
                        }
                    }
                break;
            case R.id.about_us:
                Intent i = new Intent(SetActivity.this, AboutUsActivity.class);
                startActivity(i);
                break;
            case R.id.share:
                Share();
                break;
            case R.id.tuichu:
                SignoutLoading();
                break;
        }
    }

    private void Clear() {
        // Only the exact text "0KB" counts as an empty cache; any other text opens the confirm
        // dialog.
        if ("0KB".equals(zhazha.getText().toString())) {
            ToastUtil.showToast("暂无缓存垃圾");
            return;
        }
        final MillionDialog millionDialog = new MillionDialog(this, R.style.MillionDialogStyle);
        millionDialog.setTitle("确认清除缓存");
        millionDialog.setContext("您确认清除所有缓存吗？");
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                millionDialog.dismiss();
                CleanMessageUtil.clearAllCache(x.app());
                // After clearing, the size is recomputed so the row shows the new total.
                qingli();
            }
        });
        millionDialog.show();

    }

    private void SignoutLoading() {
        final MillionDialog millionDialog = new MillionDialog(this, R.style.MillionDialogStyle);
        millionDialog.setTitle("退出登录");
        millionDialog.setContext("您确认退出当前账号吗？");
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                millionDialog.dismiss();
                ToastUtil.showToast("退出");
            }
        });
        millionDialog.show();

    }

    /**
     * 点击分享
     */
    private void Share() {
        // Share requests the about-us data again instead of reusing about. bhandler then
        // overwrites about and aboutUsBean but does not touch updateStatus.
        HttpCom.POST(bhandler,"http://api.example/app.php/Base/about_us",null,false);

    }

    Handler bhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // A parse failure or a null data object throws here and ends in the catch,
                    // which shows a toast and logs the raw body.
                    aboutUsBean = new Gson().fromJson(msg.obj.toString(), AboutUsBean.class);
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
                        //获取信息成功，跳转界面
                        ShareInfo shareInfo = new ShareInfo();
                        // The share payload uses the icon as logo and the guanwang value as link,
                        // and uses the app name as both text and title. It is passed as the
                        // Serializable "shareInfo" together with the int extra "name" set to 1.
                        shareInfo.logoUrl = about.iconUrl;
                        shareInfo.shareUrl = about.guanwang;
                        shareInfo.text = about.appname;
                        shareInfo.title =about.appname;
                        Intent intent = new Intent(SetActivity.this, ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo",shareInfo);
                        intent.putExtras(bundle);
                        intent.putExtra("name",1);
                        startActivity(intent);
                    }else{
                        ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(aboutUsBean.getCode()));
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("数据异常");
                    Log.e("SetActivity获取分享内容异常：",msg.obj.toString());
                }
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    Log.e(TAG,"刚进来请求关于我们返回的数据"+msg.obj.toString());
                    aboutUsBean = new Gson().fromJson(msg.obj.toString(), AboutUsBean.class);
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
                        // The labels below read 1 as an update available, 2 as already up to date,
                        // 3 as a malformed server version and 4 as a server version older than the
                        // local one. Any other value leaves banben unchanged.
                        updateStatus = Utils.verison_update(about.version_hao, about.versionUrl);
                        switch (updateStatus) {
                            //对比版本号
                            case 1:
                                // When the version-named APK already exists, the label becomes
                                // "安装" so the next click installs it. Otherwise the news badge
                                // shows and the label hides, and the next click downloads.
                                File apkFile = Utils.getApkFile(String.valueOf(about.version_hao));
                                if (apkFile.exists()) {
                                    banben.setText("安装");
                                } else {
                                    news.setVisibility(View.VISIBLE);
                                    banben.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                banben.setText("已经是最新版本");
                                break;
                            case 3:
                                banben.setText("后台版本号格式填写有误");
                                break;
                            case 4:
                                banben.setText("服务端版本小于本地版本");
                                break;
                        }
                    }else{
                        ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(aboutUsBean.getCode()));
                    }
                } catch (Exception e) {
                    // Here failures are only logged, whereas bhandler also shows a toast.
                    Log.e("SetActivity刚进来请求关于我们异常:",e.toString());
                }
            }
        }
    };

    /**
     * Downloads the APK with xUtils to the file that Utils.getApkFile returns for
     * about.version_hao. The caller has already checked that about is non-null.
     */
    protected void StartDown(String url) {
        RequestParams params = new RequestParams(HttpCom.url(url));
        // Auto-resume continues a partial file at the save path.
        params.setAutoResume(true);
        // 设置是否根据头信息自动命名文件
        params.setAutoRename(false);
        // 设置是否可以被立即停止.
        params.setCancelFast(true);
        // 设置自定义的线程池, 默认使用XUtilsExecutor.
        params.setExecutor(exec);
        params.setSaveFilePath(Utils.getApkFile(String.valueOf(about.version_hao)).getAbsolutePath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                // onWaiting clears zhong so further clicks are ignored, and swaps the news badge
                // for the progress label.
                zhong = false;
                news.setVisibility(View.GONE);
                banben.setVisibility(View.VISIBLE);
                banben.setText("等待");
            }

            @Override
            public void onStarted() {
                banben.setText("0%");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Rounds to the nearest percent. For example, 512 of 1024 gives 50.0 + 0.5, which
                // truncates to 50, and 1023 of 1024 gives 100. A total of 0 makes the float
                // division yield NaN or Infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE.
                int percent = (int) (current * 100.0f / total + 0.5f);
                banben.setText(percent + "%");

            }

            @Override
            public void onSuccess(File result) {
                // After installing, the label reads "安装", so a later click reinstalls from the
                // saved file.
                Utils.installApp(Utils.getContext(), result);
                banben.setText("安装");
                zhong = true;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("更新失败");
                // On error the badge returns and zhong is set again, so the user can retry the
                // download.
                news.setVisibility(View.VISIBLE);
                banben.setVisibility(View.GONE);
                Log.e("更新失败原因", ex.toString());
                zhong = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


}
