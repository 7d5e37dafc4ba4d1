/*
 * Shows one game of a ranking list with a button that drives its download. refreshView draws name,
 * type, size and release text, opens the local database and draws the button from the stored
 * record of that game. Status maps the record's btnStatus (0 to 6) to the button's text and
 * background and to which of layoutHint and downLayout is visible. A click runs xiazai, which
 * re-reads the record and either asks Utils.getDownLoadUrl for a URL, answered through handler, or
 * passes the record to the DownloadManager singleton. Refresh takes outside progress updates and
 * draws only those for the game shown.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HomeRankingHolder extends BaseHolder<AppInfo> {

    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.starttime)
    TextView starttimes;
    @BindView(R.id.tv_game_type)
    TextView tvGameType;
    @BindView(R.id.btn_down)
    TextView homeGameDownload;
    @BindView(R.id.layout_hint)
    LinearLayout layoutHint;
    @BindView(R.id.down_progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.down_spend)
    TextView spend;
    @BindView(R.id.down_hint)
    TextView size;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    /**
     * an and del make status 3 and status 5 each call an() once; status 0 sets both back to true
     * so the check can run again later.
     */
    private boolean an = true;
    private boolean del = true;
    /**
     * suo is a one-request lock. xiazai clears it before asking for a URL, and handler sets it
     * again on an answer or on a non-timeout failure, so repeated taps send no second request
     * meanwhile.
     */
    private boolean suo = true;
    /**
     * Opened in refreshView; down(), and so xiazai and handler, read from it.
     */
    private DbManager db;
    /**
     * down is the latest known record of the shown game, requested is the record whose URL request
     * is in flight, and id is the shown game's id, used to tell whether replies and updates still
     * belong to this row.
     */
    private AppInfo down;
    private AppInfo requested;
    private int id;
    private Activity activity;
    private NetworkTypeDialog networkTypeDialog;
    /**
     * Static, so every holder shares it. It is only ever set to true, so after the first click off
     * Wi-Fi in the process, later clicks off Wi-Fi on any row skip the dialog and go straight to
     * xiazai.
     */
    private static Boolean isShowing = false;
    /**
     * Copied from the data in refreshView; only status 0 of Status reads it, and 0 disables the
     * button there.
     */
    private int canDownload = 0;//是否能够下载

    /**
     * Receives the replies of Utils.getDownLoadUrl: what 1 carries the URL and what 2 a failure
     * whose obj text names the exception.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 carries the raw download URL. Only a non-empty result re-reads the
                    // record of the game that asked for it and starts that download; an empty one
                    // redraws the row. suo accepts a new request either way.
                    String ss = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (ss != null && !"".equals(ss)) {
                        AppInfo app = down(requested);
                        app.url = ss;
                        // The reply can arrive after refreshView has moved this holder to another
                        // game. Only when the ids still match is down replaced, but the download
                        // starts in both cases.
                        if (app.id == id) {
                            down = app;
                        }
                        StartDownLoad(app);
                    } else {
                        Status(down(down));
                    }
                    suo = true;
                    break;
                case 2:
                    // A socket timeout requests the URL again. Any other failure redraws the row,
                    // shows a toast and lets suo accept a new request.
                    if ("java.net.SocketTimeoutException".equals(msg.obj.toString())) {
                        // The retry leaves suo false, so the lock stays held until a final answer
                        // arrives.
                        Utils.getDownLoadUrl(handler, requested.id);

                    } else {
                        Status(down(down));
                        ToastUtil.showToast("网络异常");
                        suo = true;
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected void refreshView(AppInfo data, int listSize, final Activity activity) {
        // The icon loads through Glide with rounded corners, and default_bg shows while loading
        // and on failure.
        Glide.with(x.app()).load(data.iconurl).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg).into(imgIcon);
        String name = Utils.getJieQu(data.name);
        tvGameName.setText(name);
        starttimes.setText(data.shoufa);



        // A null or empty type or size falls back to a fixed label; the size label then reads 0M.
        if (!TextUtils.isEmpty(data.type)) {
            tvGameType.setText("类型：" + data.type);
        } else {
            tvGameType.setText("类型：全部");
        }


        if (!TextUtils.isEmpty(data.size)) {
            tvGameSize.setText("大小：" + data.size);
        } else {
            tvGameSize.setText("大小：0M");
        }


        canDownload = data.canDownload;


        // The listener is set again on each refresh, replacing the old one. It calls xiazai, which
        // reads the fields at click time and so acts on the game shown then.
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Off Wi-Fi the first click shows NetworkTypeDialog: its OK button (btnOk) runs
                // xiazai, and its cancel button (btnQX) only closes it.
                if (!Utils.isWifi(activity)) {
                    if (isShowing == false) {//显示流量提示
                        networkTypeDialog = new NetworkTypeDialog(activity, R.style.MillionDialogStyle, new btnQX(), new btnOk());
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








        // The database has to be open before down(data) below reads from it.
        if (db == null) {
            db = DbUtils.getDB();
        }
        // The stored record wins over the list data when one exists, so a game that is
        // mid-download shows its progress.
        down = down(data);
        id = data.id;
        Status(down);
    }

    @Override
    protected View initView() {
        View view = View.inflate(x.app(), R.layout.item_home_ranking, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }


    /**
     * Every call first re-enables the button and resets its text colour. The switch then sets
     * text, background and which of layoutHint and downLayout is visible. A btnStatus outside 0 to
     * 6 leaves only that reset.
     */
    public void Status(AppInfo info) {
        homeGameDownload.setEnabled(true);
        homeGameDownload.setTextColor(x.app().getResources().getColor(R.color.home_text_red));
        switch (info.btnStatus) {
            case 0:
                del = true;
                an = true;
                homeGameDownload.setText("下载游戏");
                // Only status 0 may grey out the button. The other statuses keep the enabled
                // state and text colour set before the switch.
                if (canDownload == 0) {
                    homeGameDownload.setTextColor(x.app().getResources().getColor(R.color.bai));
                    homeGameDownload.setBackgroundResource(R.drawable.btn_item_down_gray);
                    homeGameDownload.setEnabled(false);
                }else {
                    homeGameDownload.setTextColor(x.app().getResources().getColor(R.color.home_text_red));
                    homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                    homeGameDownload.setEnabled(true);
                }
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                break;
            case 1:
                homeGameDownload.setText("等待");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                layoutHint.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                // Rounds to the nearest whole percent: 337 of 1000 gives 33.7 + 0.5 = 34.2, cast
                // to 34, while 333 of 1000 gives 33.8, cast to 33.
                float ratio = info.progress * 100.0F / info.zsize + 0.5f;
                int result = (int) ratio;
                progressbar.setProgress(result);
                String ss = Utils.getSize(info.progress, info.zsize);
                // While waiting the speed text is fixed; status 2 shows the record's spent text
                // instead.
                spend.setText("0kb/s");
                size.setText(ss);
                break;
            case 2:
                float mm = info.progress * 100.0F / info.zsize + 0.5f;
                int oo = (int) mm;
                progressbar.setProgress(oo);
                homeGameDownload.setText("暂停");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                layoutHint.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                String s = Utils.getSize(info.progress, info.zsize);
                spend.setText(info.spent);
                size.setText(s);
                break;
            case 3:
                homeGameDownload.setText("安装");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                // Once the record reaches status 3, an() runs a single time; later redraws in
                // status 3 skip it until status 0 sets an back to true.
                if (an) {
                    an = false;
                    an();
                }
                break;
            case 4:
                homeGameDownload.setText("重试");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                break;
            case 5:
                homeGameDownload.setText("打开");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                if (del) {
                    del = false;
                    an();
                }
                break;
            case 6:
                homeGameDownload.setText("继续");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * Works on a fresh copy of the record from down(), so a status changed elsewhere since the
     * last redraw is honoured. 0 and 4 request a URL, and 0 also shows the waiting state at once.
     * 1 and 2 pause, 3 installs, 5 opens and 6 resumes with the stored record.
     */
    public void xiazai() {
        AppInfo app = down(down);
        switch (app.btnStatus) {
            case 0:
                if (suo) {
                    suo = false;
                    requested = app;
                    Utils.getDownLoadUrl(handler, app.id);
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                    layoutHint.setVisibility(View.GONE);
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
            case 4:
                if (suo) {
                    suo = false;
                    requested = app;
                    Utils.getDownLoadUrl(handler, app.id);
                }
                break;
            case 5:
                Open(app);
                break;
            case 6:
                StartDownLoad(app);
                break;
        }

    }

    /**
     * 进度更新
     *
     * @param down
     */
    public void Refresh(AppInfo down) {
        // The id check drops updates for other games, since refreshView can move this holder to a
        // different game at any time.
        if (down.id == id) {
            Status(down);
        }
    }


    /**
     * This method and the three below only hand the record to the DownloadManager singleton, which
     * carries out start, pause, install and open.
     */
    public void StartDownLoad(AppInfo info) {
        DownloadManager.getInstance().down(info);
    }


    public void PuseDownLoad(AppInfo info) {
        DownloadManager.getInstance().pause(info);
    }

    public void InStall(AppInfo info) {
        DownloadManager.getInstance().install(info);
    }

    public void Open(AppInfo info) {
        DownloadManager.getInstance().open(info);

    }

    /**
     * Re-reads the shown game's record and passes it to DownloadManager.isInstall. Status 3 and
     * status 5 reach it once each, through an and del.
     */
    public void an() {
        if (down != null) {
            AppInfo app = down(down);
            DownloadManager.getInstance().isInstall(app);
        }
    }

    /**
     * Removes the shown game's download through DownloadManager, then has the host activity, cast
     * to DownloadActivity, reload its download list.
     */
    public void delete() {
        DownloadManager.getInstance().delete(down);
        ((DownloadActivity) activity).getDownLoadList();
    }

    /**
     * Returns the database record with ppp's id if one exists, otherwise ppp itself. On a
     * DbException it prints the stack trace and returns null.
     */
    public AppInfo down(AppInfo ppp) {
        try {
            AppInfo info = null;
            info = db.findById(AppInfo.class, ppp.id);
            if (info != null) {
                return info;
            } else {
                return ppp;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cancel button of the mobile-data dialog: closes it without downloading, while isShowing
     * stays true.
     */
    class btnQX implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            networkTypeDialog.dismiss();
        }
    }

    /**
     * OK button of the mobile-data dialog: runs xiazai first, then closes the dialog.
     */
    class btnOk implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            xiazai();
            networkTypeDialog.dismiss();
        }
    }

}
