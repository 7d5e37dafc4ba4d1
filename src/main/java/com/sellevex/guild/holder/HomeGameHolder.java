/*
 * Game row that also drives the game's download. refreshView draws the game data through setdata,
 * reads the saved download record with down() and paints the button and progress area with Status,
 * all keyed by the current game id. A tap passes a Wi-Fi check and reaches xiazai, which either
 * requests a download URL (answered on handler) or hands the record to DownloadManager to pause,
 * install, open or resume. Refresh lets outside progress updates redraw the row, and id checks
 * keep a reused row from showing another game's state.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.DownloadActivity;
import com.sellevex.guild.base.BaseHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.view.NetworkTypeDialog;
import com.sellevex.guild.view.SwipeListLayout;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HomeGameHolder extends BaseHolder<AppInfo> {

    /**
     * Static, so it is shared by every row. Once the mobile-data warning has been shown, later
     * taps on any row skip it, because no code here sets the flag back to false.
     */
    private static Boolean isShowing = false;

    FilletImageView homeGameIcon;
    TextView homeGameName;
    RatingBar homeGameRatingBar;
    TextView downNum;
    TextView homeGameSize;
    TextView jianjie;
    TextView spend;
    TextView size;
    RoundCornerProgressBar progressbar;
    ImageView delete;
    TextView homeGameFanli;
    TextView homeGameDownload;
    TextView gameSize;
    RelativeLayout downLayout;
    /**
     * One-shot guard for Status case 3, letting an() run only once until Status case 0 sets it
     * back to true. del does the same for case 5.
     */
    private boolean autoInstall = true;
    private boolean del = true;
    /**
     * Latest download record for the game this row shows. down(), Status, an() and delete() all
     * use it.
     */
    private AppInfo down;
    /**
     * False while a URL request is in flight, so repeated taps in state 0 or 4 send only one
     * request. Both handler outcomes that end the request set it back to true, but a timeout retry
     * keeps it false.
     */
    private boolean downloadUnlocked = true;
    /**
     * App whose URL was requested. The handler uses it instead of down, because the row may show
     * another game by the time the answer arrives.
     */
    private AppInfo requested;
    /**
     * Copied from the data in setdata. A value of zero draws the state-0 button grey and disabled.
     */
    private int canDownload = 0;
    private DbManager db;
    private int id;
    private Activity activity;
    private Set<SwipeListLayout> sets = new HashSet<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String s = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (s != null && !"".equals(s)) {
                        // Re-reads the stored record so a saved state wins over the copy taken at
                        // request time. down is replaced only if the row still shows that game,
                        // but the download starts either way.
                        AppInfo app = down(requested);
                        app.url = s;
                        if (app.id == id) {
                            down = app;
                        }
                        StartDownLoad(app);
                    } else {
                        // A null or empty URL starts nothing and only redraws the row from the
                        // stored record.
                        Status(down(down));
                    }
                    downloadUnlocked = true;
                    break;
                case 2:
                    // A socket timeout requests the URL again; any other failure redraws the row
                    // and shows a toast.
                    if ("java.net.SocketTimeoutException".equals(msg.obj.toString())) {
                        Utils.getDownLoadUrl(handler, requested.id);
                    } else {
                        downloadUnlocked = true;
                        Status(down(down));
                        ToastUtil.showToast("网络异常");
                    }
                    break;
            }
        }
    };

    @Override
    protected void refreshView(AppInfo data, int position, final Activity activity) {
        // Class.toString yields "class " plus the full name, and that string is compared with
        // HttpCom.DeownloadCenter to detect the download-center screen.
        String aClass = activity.getClass().toString();

        this.activity = activity;
        if (aClass.equals(HttpCom.DeownloadCenter)){
            delete.setVisibility(View.GONE);
            HashMap<String, String> maps = new HashMap<>();
            maps.put("game_id", "" + data.id);
            if (Utils.getLoginUser()!=null){
                maps.put("account", Utils.getLoginUser().account);
            }
            final int gameId = data.id;
            // The detail reply reaches vhandler only if this row still shows gameId, since id may
            // point to another game by the time the reply arrives.
            HttpCom.POST(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (gameId == id) {
                        vhandler.handleMessage(msg);
                    }
                }
            }, "https://games.example/app.php/Game/get_game_detail", maps, false);
        }else {
            delete.setVisibility(View.GONE);
        }
        setdata(data);
        if (db == null) {
            db = DbUtils.getDB();
        }
        // Prefers the stored download record over the list data, so a reused row whose game has a
        // download shows its saved progress.
        down = down(data);
        id = data.id;
        Status(down);
    }

    /**
     * Handles the game detail reply. A parsed record redraws the row through setdata, while an
     * unparsable reply deletes the download and reloads the list.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppInfo d=null;
                     d = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (d != null) {
                    setdata(d);
            }else {
                        delete();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };



    /**
     * Draws the fixed game fields and replaces the download button's listener on each call. The
     * listener reads the activity field at click time.
     */
    public void setdata(AppInfo data) {
        Glide.with(x.app())
                .load(data.iconurl)
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(homeGameIcon);

        String jieQu = Utils.getJieQu(data.name);
        homeGameName.setText(jieQu);

        gameSize.setText(data.size);
        downNum.setText("下载人数：" + data.DownNum);

        // The rebate is shown only for a non-null value other than "0" or "0.00". For "5" the text
        // is "返利5%", and "5.0" would still be shown.
        if (data.fanli != null && !"0.00".equals(data.fanli) && !"0".equals(data.fanli)) {
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText("返利" + data.fanli + "%");
        } else {
            homeGameFanli.setVisibility(View.INVISIBLE);
        }
        // A missing rating becomes zero stars instead of unboxing null.
        if (data.rating == null) {
            homeGameRatingBar.setRating(0);
        } else {
            homeGameRatingBar.setRating(data.rating);
        }
        canDownload = data.canDownload;
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isWifi(activity)) {
                    if (!isShowing) {
                        networkTypeDialog = new NetworkTypeDialog(activity,
                                R.style.MillionDialogStyle, new CancelNetworkListener(),
                                new btnOk());
                        networkTypeDialog.show();
                        isShowing = true;
                    } else {
                        xiazai();
                    }
                } else {
                    xiazai();
                }
            }
        });
        jianjie.setText(data.features);
    }


    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.home_game_item, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * Returns the saved record with the same id if one exists, otherwise the given app itself. A
     * database error is printed and yields null.
     */
    public AppInfo down(AppInfo app) {
        AppInfo down = null;
        try {
            down = db.findById(AppInfo.class, app.id);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
        if (down == null) {
            return app;
        } else {
            return down;
        }
    }

    /**
     * Maps btnStatus 0 to 6 to the labels download, wait, pause, install, retry, open and
     * continue. Any other value changes nothing.
     */
    public void Status(AppInfo down) {
        switch (down.btnStatus) {
            case 0:
                // State 0 re-arms both one-shot guards, so a later install or open state calls
                // an() again.
                del = true;
                homeGameDownload.setText("下载");
                autoInstall = true;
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
                // The percentage is rounded to the nearest whole number: progress 3 of zsize 8
                // gives 37.5 + 0.5, which becomes 38.
                int m1 = (int) ((down.progress * 100.0f / down.zsize) + 0.5f);
                progressbar.setProgress(m1);
                String size = Utils.getSize(down.progress, down.zsize);
                spend.setText("0kb/s");
                this.size.setText(size);
                break;

            case 2:
                int m = (int) ((down.progress * 100.0f / down.zsize) + 0.5f);
                progressbar.setProgress(m);
                homeGameDownload.setText("暂停");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                String size1 = Utils.getSize(down.progress, down.zsize);
                spend.setText(down.spent);
                this.size.setText(size1);
                break;
            case 3:
                homeGameDownload.setText("安装");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                // Entering state 3 calls an() once per arming, and an() passes the stored record
                // to DownloadManager.isInstall.
                if (autoInstall) {
                    autoInstall = false;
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
     * Acts on the state re-read from the database, not on what is drawn, so a tap follows the
     * latest saved status.
     */
    public void xiazai() {
        AppInfo app = down(down);
        switch (app.btnStatus) {
            case 0: //下载
                if (downloadUnlocked) {
                    downloadUnlocked = false;
                    requested = app;
                    Utils.getDownLoadUrl(handler, app.id);
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    progressbar.setProgress(0);
                    spend.setText("0kb/s");
                    size.setText("0M/0M");
                }
                break;
            case 1:
                PuseDownLoad(app);
                break;
            case 2:
                PuseDownLoad(app);
                break;
            case 3:
                InStall(app);
                break;
            // Retry asks for a fresh URL under the same lock as state 0, but it leaves the row as
            // drawn until the reply arrives.
            case 4:
                if (downloadUnlocked) {
                    downloadUnlocked = false;
                    requested = app;
                    Utils.getDownLoadUrl(handler, app.id);
                }
                break;
            case 5:
                Open(app);
                break;
            case 6:
                // Resume passes the stored record straight to DownloadManager without requesting a
                // new URL.
                StartDownLoad(app);
                break;
        }
    }

    /**
     * Redraws only when the update is for the game this row currently shows, so a recycled row
     * ignores updates for other games.
     */
    public void Refresh(AppInfo ai) {
        if (ai.id == id){
            Status(ai);
        }
    }

    public void StartDownLoad(AppInfo app) {
        DownloadManager dm = DownloadManager.getInstance();
        dm.down(app);
    }


    public void PuseDownLoad(AppInfo app) {
        DownloadManager dm = DownloadManager.getInstance();
        dm.pause(app);
    }

    public void InStall(AppInfo app) {
        DownloadManager dm = DownloadManager.getInstance();
        dm.install(app);
    }

    public void Open(AppInfo app) {
        DownloadManager dm = DownloadManager.getInstance();
        dm.open(app);
    }

    /**
     * Uses the holder's current record, re-read from the database, and does nothing if refreshView
     * has not yet set down.
     */
    public void an() {
        AppInfo current = down;
        if (current != null) {
            AppInfo app = down(current);
            DownloadManager dm = DownloadManager.getInstance();
            dm.isInstall(app);
        }
    }

    private NetworkTypeDialog networkTypeDialog;

    class CancelNetworkListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            networkTypeDialog.dismiss();
        }
    }

    class btnOk implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            xiazai();
            networkTypeDialog.dismiss();
        }
    }

    /**
     * Called by the generated binding for clicks on the delete view, which refreshView hides in
     * both branches.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                delete();
                break;
        }
    }

    /**
     * The holder's activity must be a DownloadActivity, because after the record is removed the
     * list is reloaded through a cast to that class.
     */
    public void delete() {
        DownloadManager dm = DownloadManager.getInstance();
        dm.delete(down);
        ((DownloadActivity)activity).getDownLoadList();
    }
}
