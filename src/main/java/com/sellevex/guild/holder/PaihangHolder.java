/*
 * Drives one row of a ranked game list: it shows the game's icon, name, rating, size, download
 * count, summary and rebate, and turns one button into the control for that game's download.
 * refreshView stores the row's AppInfo in down, swapping in the locally saved copy when the
 * database has one, and Status draws the button and progress area from its btnStatus. A tap calls
 * xiazai, which re-reads the saved copy and either asks Utils.getDownLoadUrl for a URL or hands
 * the app to DownloadManager. The URL reply arrives on handler, which starts the download for
 * requestedApp, and outside updates come in through Refresh.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class PaihangHolder extends BaseHolder<AppInfo> {
    /**
     * Set false the first time status 3 is drawn, so an() runs at most once for this holder from
     * that case; no shown code sets it back to true.
     */
    private boolean needInstallCheck = true;// 是否需要安装检测
    /**
     * One-shot guard like needInstallCheck, but for status 5: the first draw of that status runs
     * an() and later draws skip it.
     */
    private boolean del = true;
    /**
     * Set false when a URL is requested from status 0, and set true again when the handler has
     * the reply: a URL, an empty URL or an error other than a timeout. Repeated taps meanwhile
     * send no new request.
     */
    private boolean downloadUnlocked = true;//下载锁
    /**
     * Copied from the bound AppInfo in refreshView; under status 0 a value of 0 greys out and
     * disables the button, and any other value enables it.
     */
    private int canDownload = 0;//是否能下载
    /**
     * The row's AppInfo: Refresh compares ids against it, and the handler replaces it with the
     * copy that receives the URL.
     */
    private AppInfo down;// 内存存储的下载数据
    /**
     * Set at each URL request so the handler's reply and any timeout retry use this app's id, even
     * if down is rebound meanwhile.
     */
    private AppInfo requestedApp;// 请求下载地址的应用
    private DbManager db;// 本地数据库
    TextView mingci;
    FilletImageView homeGameIcon;
    TextView homeGameName;
    RatingBar homeGameRatingBar;
    TextView gameSize;
    TextView downNum;
    TextView jianjie;
    TextView spend;
    TextView size;
    RoundCornerProgressBar progressbar;
    RelativeLayout downLayout;
    TextView homeGameDownload;
    TextView homeGameFanli;

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_paihang, null);
        ButterKnife.bind(this, view);
        // Stores the holder as the view's tag so code holding only the view can get back to this
        // holder.
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(AppInfo mRowsBean, int position, Activity act) {
        // The font is loaded from assets on every call, and only the rank text mingci uses it.
        Typeface typeface = Typeface.createFromAsset(x.app().getAssets(), "font/ziti.TTF");
        // 设置游戏图标
        Glide.with(x.app()).load(mRowsBean.iconurl).placeholder(R.mipmap.default_bg).error
                (R.mipmap.default_bg).into(homeGameIcon);
        // 设置名次
        mingci.setTypeface(typeface);
        // 设置名称
        String name = Utils.getJieQu(mRowsBean.name);
        homeGameName.setText(name);
        // 设置评分
        homeGameRatingBar.setRating(mRowsBean.rating);
        // 设置游戏大小
        gameSize.setText(mRowsBean.size);
        // 设置下载人数
        downNum.setText(mRowsBean.DownNum + "人下载");
        // 设置游戏简介
        jianjie.setText(mRowsBean.features);
        //设置返利
        canDownload = mRowsBean.canDownload;
        // 如果游戏返利比例为空 或者 游戏返利比例为0 隐藏
        if (mRowsBean.fanli != null && !"0.00".equals(mRowsBean.fanli)) {
            // Only the exact string "0.00" counts as zero here, so "0" would still show; for
            // example "5.00" shows 返利5.00%. The else branch uses INVISIBLE, so the label keeps its
            // space in the row.
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText("返利" + mRowsBean.fanli + "%");
        } else {
            homeGameFanli.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind; it calls xiazai, which works from the down field, so
        // a tap acts on the app bound last.
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiazai();
            }
        });
        down = mRowsBean;
        // Prefers the saved copy, which carries download status and progress, over the list's
        // bean; if the lookup throws, down becomes null.
        down = down(down);
        Status(down);
    }

    /**
     * 刷新
     */
    public void Refresh(AppInfo app) {
        // Redraws only when the update is for this row's app, and draws from the passed object
        // without storing it in down; refreshView must have run first because down is read here.
        if (app.id == down.id) {
            Status(app);
        }
    }

    /**
     * 安装检测
     */
    public void an() {
        if (down != null) {
            DownloadManager.getInstance().isInstall(down);
        }
    }

    /**
     * 给每个Holder中的app附值，然后在检测此holder的下载中是否有他，有取出，覆盖
     */
    public AppInfo down(AppInfo app) {
        try {
            // The database is opened on first use and kept in db for later lookups.
            if (db == null) {
                db = DbUtils.getDB();
            }
            AppInfo mAppInfo = db.findById(AppInfo.class, app.id);//此holder的app的id是否存在数据库中
            // With no saved record the caller's object is returned unchanged.
            if (mAppInfo == null) {
                return app;
            }
            return mAppInfo;
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Reached only after a DbException, so callers get null in that case.
        return null;
    }

    /**
     * 设置游戏对应状态
     */
    public void Status(AppInfo app) {
        // btnStatus runs from 0 to 6; any other value leaves the row as it was last drawn. Only
        // case 0 sets the enabled flag, so the other cases keep whatever case 0 last set.
        switch (app.btnStatus) {
            case 0:
                homeGameDownload.setText("下载");
                if (canDownload == 0) {
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    homeGameDownload.setEnabled(false);
                } else {
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                    homeGameDownload.setEnabled(true);
                }
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 1:
                homeGameDownload.setText("等待");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                // Rounds progress to the nearest percent: 512 of 2048 gives 25.0 + 0.5, cast to
                // 25, and 2 of 3 gives 66.67 + 0.5, cast to 67. A zsize of 0 makes the float
                // quotient infinite or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                int p = (int) (app.progress * 100.0f / app.zsize + .5f);
                progressbar.setProgress(p);
                String sizes = Utils.getSize(app.progress, app.zsize);
                // In the waiting state there is no transfer yet, so the speed text is fixed at
                // 0kb/s.
                spend.setText("0kb/s");
                size.setText(sizes);
                break;
            case 2:
                int progress = (int) (app.progress * 100.0f / app.zsize + .5f);
                progressbar.setProgress(progress);
                homeGameDownload.setText("暂停");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                String size = Utils.getSize(app.progress, app.zsize);
                spend.setText(app.spent);
                // this.size is needed because the local String size declared above hides the
                // TextView field.
                this.size.setText(size);
                break;
            case 3:
                homeGameDownload.setText("安装");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                if (needInstallCheck) {
                    needInstallCheck = false;
                    an();
                }
                break;
            case 4:
                homeGameDownload.setText("重试");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_juhuang);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;

            case 5:
                homeGameDownload.setText("打开");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                if (del) {
                    del = false;
                    an();
                }
                break;
            case 6:
                homeGameDownload.setText("继续");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 点击
     */
    public void xiazai() {
        // Reads the saved copy again, so the tap acts on the latest stored status rather than the
        // status drawn at bind time.
        AppInfo app = down(down);
        switch (app.btnStatus) {
            case 0:
                //如果下载锁为已解锁
                if (downloadUnlocked) {
                    //将状态修改为锁定
                    downloadUnlocked = false;
                    //get请求下载地址，需要二次处理
                    requestedApp = app;
                    Utils.getDownLoadUrl(handler, app.id);
                    // Draws the waiting state at once, with zero progress, before any URL arrives.
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    progressbar.setProgress(0);//设置未下载进度
                    spend.setText("0kb/s");
                    size.setText("0M/0M");
                }
                break;
            case 1:
                // Taps on a waiting row do nothing.
                break;
            case 2:
                PuseDownLoad(app);
                break;
            case 3:
                InStall(app);
                break;
            case 4:
                // Retry sends a new URL request and neither checks nor sets downloadUnlocked.
                requestedApp = app;
                Utils.getDownLoadUrl(handler, app.id);
                break;
            case 5:
                Open(app);
                break;
            case 6:
                // Status 6 resumes by passing the saved app back to DownloadManager.down, the same
                // call used for a fresh start.
                StartDownLoad(app);
                break;
        }
    }

    /**
     * 开始下载
     */
    public void StartDownLoad(final AppInfo app) {
        DownloadManager.getInstance().down(app);
    }

    /**
     * 暂停下载
     */
    public void PuseDownLoad(final AppInfo app) {
        DownloadManager.getInstance().pause(app);
    }

    /**
     * 安装
     */
    public void InStall(final AppInfo app) {
        DownloadManager.getInstance().install(app);
    }

    /**
     * 打开
     */
    public void Open(final AppInfo app) {
        DownloadManager.getInstance().open(app);
    }

    /**
     * Built with no Looper argument, it is tied to the thread that constructs the holder, and
     * handleMessage runs there. what 1 carries the URL reply, and what 2 an error whose text is
     * compared with the timeout exception's class name.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String oo = "java.net.SocketTimeoutException";
            switch (msg.what) {
                case 1:
                    // A null or empty resolved URL releases the lock and redraws the row.
                    String Url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (Url == null || "".equals(Url)) {
                        downloadUnlocked = true;
                        Status(down(down));
                        return;
                    }
                    // Takes the saved copy of the app that asked for the URL; when that is this
                    // row's app, down is replaced so later Status and Refresh calls see the object
                    // that gets the URL.
                    AppInfo target = down(requestedApp);
                    if (target.id == down.id) {
                        down = target;
                    }
                    // The resolved URL is set on the object handed to DownloadManager, and only
                    // after that is the lock released.
                    target.url = Url;
                    StartDownLoad(target);
                    downloadUnlocked = true;
                    break;
                case 2:
                    try {
                        // A timeout repeats the request for requestedApp and keeps the lock
                        // closed, so requests go on until some other reply arrives.
                        if (oo.equals(msg.obj.toString())) {
                            Utils.getDownLoadUrl(handler, requestedApp.id);
                        } else {
                            downloadUnlocked = true;
                            Status(down(down));
                            ToastUtil.showToast("网络异常");
                        }
                    } catch (Exception e) {
                        // An exception while handling the error, for example from a null msg.obj,
                        // shows the same network error toast.
                        ToastUtil.showToast("网络异常");
                    }
                    break;

            }
        }
    };
}
