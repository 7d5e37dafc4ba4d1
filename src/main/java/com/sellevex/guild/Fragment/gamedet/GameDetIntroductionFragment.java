/*
 * Shows the introduction tab of a game detail screen and drives its single download button.
 * onCreateView posts the game id, plus token and account when a user is logged in, to the detail
 * endpoint. handler parses the reply into the static appInfo and fills the screenshots, intro text
 * and favourite icon. It then paints the button through Status, using the locally stored download
 * record that down returns. Taps go through onClick and xiazai, which either asks for a download
 * URL (answered in nhandler) or passes the record to DownloadManager to start, pause, install or
 * open it. While resumed, the fragment observes DownloadManager and repaints the button for events
 * about its own game.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.ShareInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.ScreenshotsActivity;
import com.sellevex.guild.activity.four.ShareActivity;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;
import com.sellevex.guild.view.NetworkTypeDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class GameDetIntroductionFragment extends Fragment implements DownloadObserver {

    /**
     * Favourite toggle; its background switches between the pre and nor icons as
     * appInfo.Collection moves between 1 and 2.
     */
    ImageView shoucang;
    ImageView share;

    /**
     * The progress bar and ziDown together form the download button face that Status repaints;
     * down is the clickable frame around them, and it is disabled in state 0 when canDownload is
     * 0.
     */
    RoundCornerProgressBar progressbar;
    TextView ziDown;
    FrameLayout down;
    RelativeLayout dibu;
    LinearLayout gameInfoImagesLayout;
    HorizontalScrollView gameInfoHorizontalScrollView;
    TextView errorText;
    RelativeLayout errorLayout;
    //简介
    TextView jieshao;
    //游戏资讯
    LinearLayout llLayoutGameZixun;
    ListView listZiXun;


    /**
     * One-shot flags: autoInstall lets state 3 call an() only the first time it is painted, and
     * del does the same for state 5; once cleared, both stay false for the rest of this fragment
     * instance.
     */
    private boolean autoInstall = true;
    private boolean del = true;

    private String id;
    /**
     * Static, so it is shared by every instance of this fragment; onClick only ever sets it to
     * true, so the mobile-data warning appears once and later taps on mobile data go straight to
     * xiazai.
     */
    private static Boolean isShowing = false;
    /**
     * Download record last read by down for the shown game: the stored copy if one exists,
     * otherwise appInfo itself.
     */
    private AppInfo downinfo;
    public static AppInfo appInfo;
    /**
     * Cleared before each download-URL request and set again by nhandler, so repeated taps in
     * states 0 and 4 send only one request at a time.
     */
    private boolean canRequestUrl = true;//是否可以请求下载url
    /**
     * Copied from the game details; in state 0 a value of 0 greys the bar and disables the down
     * frame, and any other value enables it.
     */
    private int canDownload;//app是否可以下载
    /**
     * Holds the screenshot view created last by initHorizontalSorollView; each loop pass replaces
     * it.
     */
    private FilletImageView img;

    private NetworkTypeDialog networkTypeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_gamedet_jianjie, null);

        // Must run before any handler fires, because it fills the view fields and click listeners
        // that the handlers and Status use.
        ButterKnife.bind(this, view);

        // The game id comes from the fragment arguments under "key"; it is sent as game_id here
        // and reused later by Collection.
        id = getArguments().getString("key");
        appInfo = null; // the last page's game, until this game's details arrive
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", id);
        // Anonymous requests carry only game_id; token and account are added when a user is logged
        // in.
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            map.put("token", loginUser.token);
            map.put("account", Utils.getLoginUser().account);
        }
        // The reply arrives on handler: what 1 carries the response text and what 2 signals a
        // failed request.
        HttpCom.POST(handler, "https://api.example/app.php/Game/get_game_detail", map, false);


        return view;
    }


    /**
     * Click entry for shoucang, share and down, wired by the view binding. Sharing needs a
     * logged-in user and loaded details, and the download branch does nothing until appInfo is
     * loaded.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shoucang:
                Collection();
                break;
            case R.id.share:
                if (Utils.getLoginUser() == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else if (appInfo != null) {
                    Share();
                }

                break;
            case R.id.down:
                if (appInfo != null) {
                    // On a non-Wi-Fi network the first tap only shows NetworkTypeDialog; the
                    // download starts later, if at all, from that dialog's continue button.
                    if (!Utils.isWifi(getActivity())) {
                        if (!isShowing) {
                            /**
                             * 自定义dialog显示方式
                             */
                            networkTypeDialog = new NetworkTypeDialog(getActivity(), R.style.MillionDialogStyle, new CancelClickListener(), new btnOk());
                            networkTypeDialog.show();
                            isShowing = true;

                        } else {
                            xiazai();
                        }
                    } else {
                        xiazai();
                    }
                }
                break;
        }
    }

    /**
     * 自定义dialog  取消点击事件
     */
    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            networkTypeDialog.dismiss();
        }
    }

    /**
     * 自定义dialog  继续下载点击事件
     */
    class btnOk implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Runs the same state dispatch that a Wi-Fi tap runs, then closes the dialog.
            xiazai();
            networkTypeDialog.dismiss();
        }
    }

    /**
     * Dispatches a tap on the stored state returned by down. States 0 and 4 request a fresh
     * download URL, handled in nhandler; 6 resumes, 2 pauses, 3 installs and 5 opens. State 1 and
     * unknown values do nothing.
     */
    public void xiazai() {
        AppInfo info = down(appInfo);
        switch (info.btnStatus) {
            case 0://没有下载（可以下载）
                if (canRequestUrl) {
                    canRequestUrl = false;
                    Utils.getDownLoadUrl(nhandler, info.id);
                }
                break;
            case 6://继续
                StartDownLoad(info);
                break;
            case 2://暂停（正在下载）
                PuseDownLoad(info);
                break;
            case 4://重定向（下载失败）
                if (canRequestUrl) {
                    canRequestUrl = false;
                    Utils.getDownLoadUrl(nhandler, info.id);
                }
                break;
            case 5://打开！
                Open(info);
                break;
            case 3://安装
                InStall(info);
                break;

        }
    }

    /**
     * Looks the game up by id in the local xUtils database, opening the database on first use. A
     * stored record wins because it holds btnStatus, progress and url from an earlier download;
     * without one, the passed object is returned unchanged. Returns null if the lookup throws
     * DbException.
     */
    public AppInfo down(AppInfo appInfo) {
        AppInfo info;
        try {
            if (db == null) {
                db = DbUtils.getDB();
            }
            info = db.findById(AppInfo.class, appInfo.id);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
        if (info == null) {
            info = appInfo;

        }
        return info;
    }

    /**
     * Repaints the button face for one btnStatus value. States 0 and 3 to 6 fill the bar to 100
     * and differ only in colour and label, state 1 empties it, and state 2 shows live progress.
     */
    public void Status(AppInfo appInfo) {
        switch (appInfo.btnStatus) {
            case 0://默认
                int gamedcolor0 = ContextCompat.getColor(x.app(), R.color.juhuang);
                int white0 = ContextCompat.getColor(x.app(), R.color.bai);
                int background0 = ContextCompat.getColor(x.app(), R.color.tool_gray_line);
                // The size label is read from the static appInfo, not from the passed record, so
                // it shows the size from the loaded details.
                ziDown.setText("下载(" + GameDetIntroductionFragment.appInfo.size + ")");
                progressbar.setProgress(100);

                ziDown.setTextColor(white0);

                if (canDownload == 0) {
                    progressbar.setProgressColor(background0);
                    down.setEnabled(false);
                } else {
                    progressbar.setProgressColor(gamedcolor0);
                    down.setEnabled(true);
                }
                break;
            case 1://等待
                int gamedcolor1 = ContextCompat.getColor(x.app(), R.color.juhuang);
                ziDown.setTextColor(gamedcolor1);
                ziDown.setText("等待");
                progressbar.setProgress(0);
                break;
            case 2://下载
                int gamed2color = ContextCompat.getColor(x.app(), R.color.zi_lan);
                int white2 = ContextCompat.getColor(x.app(), R.color.juhuang);
                // Rounds to the nearest percent: progress 336 of zsize 1000 gives 33.6 + 0.5 =
                // 34.1, which the cast turns into 34. If zsize is 0 the float division gives
                // Infinity, or NaN when progress is also 0, and the int cast turns that into
                // Integer.MAX_VALUE or 0.
                int progress = (int) (appInfo.progress * 100.0f / appInfo.zsize + 0.5f);
                progressbar.setProgress(progress);
                progressbar.setProgressColor(gamed2color);
                ziDown.setText(progress + "%");
                ziDown.setTextColor(white2);
                break;
            case 3://安装
                int gamedcolor2 = ContextCompat.getColor(x.app(), R.color.zi_lan);
                int white3 = ContextCompat.getColor(x.app(), R.color.bai);
                ziDown.setText("安装");
                ziDown.setTextColor(white3);
                progressbar.setProgress(100);
                progressbar.setProgressColor(gamedcolor2);
                if (autoInstall) {//执行一次安装
                    autoInstall = false;
                    an();
                }
                break;
            case 4://重试
                int gamedcolor3 = ContextCompat.getColor(x.app(), R.color.juhuang);
                int white4 = ContextCompat.getColor(x.app(), R.color.bai);
                ziDown.setText("重试");
                ziDown.setTextColor(white4);
                progressbar.setProgress(100);
                progressbar.setProgressColor(gamedcolor3);
                break;
            case 5://打开
                int gamedcolor4 = ContextCompat.getColor(x.app(), R.color.zi_lan);
                int white5 = ContextCompat.getColor(x.app(), R.color.bai);
                ziDown.setText("打开");
                ziDown.setTextColor(white5);
                progressbar.setProgress(100);
                progressbar.setProgressColor(gamedcolor4);
                if (del) {//执行一次安装检查
                    del = false;
                    an();
                }

                break;
            case 6://继续
                int gamedcolor5 = ContextCompat.getColor(x.app(), R.color.bai);
                int background5 = ContextCompat.getColor(x.app(), R.color.dialog_context);
                ziDown.setText("继续");
                ziDown.setTextColor(gamedcolor5);
                progressbar.setProgress(100);
                progressbar.setProgressColor(background5);
                break;
        }
    }

    /**
     * Re-reads the stored record for the current game and hands it to DownloadManager.isInstall;
     * it returns early if the details have not loaded.
     */
    public void an() {
        if (appInfo == null) {
            return;
        }
        AppInfo app = down(appInfo);
        DownloadManager.getInstance().isInstall(app);
    }

    /**
     * Only called when appInfo is set; the reply goes to khandler, which opens ShareActivity.
     */
    private void Share() {
        HashMap<String, String> map = new HashMap();
        map.put("game_id", "" + appInfo.id);
        HttpCom.POST(khandler, "http://api.example/app.php/Game/get_share_info", map, false);
    }

    /**
     * Sends the opposite of the current favourite state: Collection 1 sends status 2 and
     * Collection 2 sends status 1. For any other Collection value no status is put, and the
     * request is still sent. Without loaded details nothing is sent; without a login the login
     * screen opens instead.
     */
    private void Collection() {
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", loginUser.token);
            map.put("game_id", "" + id);
            if (appInfo != null) {
                switch (appInfo.Collection) {
                    case 1://收藏
                        map.put("status", "2");
                        break;
                    case 2://取消收藏
                        map.put("status", "1");
                        break;
                }
                HttpCom.POST(mhandler, "https://api.example/app.php/Game/collect_game", map, false);

            }
        } else {//没登录
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * On a successful collect reply, flips appInfo.Collection and the icon to match what was sent.
     * A failed reply, or any what other than 1, leaves both unchanged.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (HttpUtils.DNSShou(msg.obj.toString())) {
                    switch (appInfo.Collection) {
                        case 1://收藏
                            appInfo.Collection = 2;
                            shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                            ToastUtil.showToast("取消收藏");
                            break;
                        case 2://取消收藏
                            appInfo.Collection = 1;
                            shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                            ToastUtil.showToast("收藏成功");
                            break;
                    }
                }
            }
        }
    };

    /**
     * Turns the share-info reply into a ShareActivity launch, passing the ShareInfo as a
     * serializable extra together with name 2; a reply that does not parse shows a failure toast.
     */
    Handler khandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                if (shareInfo != null) {
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shareInfo", shareInfo);
                    intent.putExtras(bundle);
                    intent.putExtra("name", 2);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtil.showToast("分享失败");
                }
            }

        }
    };
    /**
     * Handles the game-details reply. On success the parsed object replaces the static appInfo,
     * then the stored record, screenshots, intro text and favourite icon are set up. canDownload
     * must be copied before Status runs, so that state 0 enables or disables the button from this
     * game's value. A reply that does not parse leaves the page empty.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        downinfo = down(appInfo);
                        initHorizontalSorollView(appInfo);
                        if (TextUtils.isEmpty(appInfo.introduce)) {
                            jieshao.setText("暂无游戏介绍");

                        } else {
                            jieshao.setText(appInfo.introduce);
                        }
                        canDownload = appInfo.canDownload;
                        switch (appInfo.Collection) {
                            case 1://收藏
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2://取消收藏
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                        }
                        Status(downinfo);

                    }
                    break;

                // A failed request only shows a network-error toast; nothing is retried.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };

    /**
     * Handles the download-URL reply. A usable URL is stored on a freshly read record and the
     * download starts. A null or empty URL, or any failure other than a socket timeout, re-enables
     * canRequestUrl.
     */
    Handler nhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // "".endsWith(url) is true only for an empty url, so this returns for a null
                    // or empty URL.
                    if (url == null || "".endsWith(url)) {
                        canRequestUrl = true;
                        return;
                    }
                    // The record is re-read here instead of reusing downinfo, so the URL lands on
                    // the current stored state.
                    downinfo = down(appInfo);
                    downinfo.url = url;
                    StartDownLoad(downinfo);
                    canRequestUrl = true;
                    break;
                case 2:
                    // A socket timeout is retried at once with canRequestUrl still false, so
                    // further taps stay blocked; each new timeout repeats the request.
                    if ("java.net.SocketTimeoutException".equals(msg.obj.toString())) {
                        AppInfo info = down(appInfo);
                        Utils.getDownLoadUrl(nhandler, info.id);
                    } else {
                        canRequestUrl = true;
                        ToastUtil.showToast("网络异常");
                    }
                    break;
            }

        }
    };

    /**
     * Adds one 130 by 200 dp rounded image per screenshot URL to gameInfoImagesLayout, with an 8
     * dp gap before every image except the first; tapping one opens ScreenshotsActivity with its
     * index as pos. With no screenshots, a single placeholder is added with no click listener. Any
     * exception, such as from a null jietu list, is logged and stops further images from being
     * added.
     */
    private void initHorizontalSorollView(AppInfo appInfo) {
        try {

            if (appInfo.jietu.size() > 0) {
                for (int i = 0; i < appInfo.jietu.size(); i++) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    img = new FilletImageView(x.app());
                    layoutParams.height = Utils.dipToPx(getActivity(), 200);
                    layoutParams.width = Utils.dipToPx(getActivity(), 130);
                    if (i != 0) {
                        layoutParams.leftMargin = Utils.dipToPx(getActivity(), 8);
                    }
                    img.setLayoutParams(layoutParams);
                    img.setTag(null);
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    String url = appInfo.jietu.get(i);
                    // Glide shows default_bg_jietu while the image loads and again if the load
                    // fails.
                    Glide.with(x.app())
                            .load(url)
                            .placeholder(R.mipmap.default_bg_jietu)
                            .error(R.mipmap.default_bg_jietu)
                            .into(img);
                    gameInfoImagesLayout.addView(img);
                    // Copied into a final local so each listener keeps its own index.
                    final int finalI = i;
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(GameDetIntroductionFragment.this.getActivity(), ScreenshotsActivity.class);
                            intent.putExtra("pos", finalI);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                img = new FilletImageView(x.app());
                layoutParams.height = Utils.dipToPx(getActivity(), 200);
                layoutParams.width = Utils.dipToPx(getActivity(), 130);
                layoutParams.leftMargin = Utils.dipToPx(getActivity(), 8);
                img.setLayoutParams(layoutParams);
                img.setTag(null);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setImageResource(R.mipmap.default_bg_jietu);

                gameInfoImagesLayout.addView(img);
            }

        } catch (Exception e) {
            Log.e("空指针了", e.toString());
        }
    }

    /**
     * These four wrappers delegate to the DownloadManager singleton; xiazai chooses which one
     * runs.
     */
    public void StartDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().down(appInfo);
    }

    public void PuseDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().pause(appInfo);
    }

    public void InStall(AppInfo appInfo) {
        DownloadManager.getInstance().install(appInfo);
    }

    public void Open(AppInfo appInfo) {
        DownloadManager.getInstance().open(appInfo);
    }

    /**
     * Opened lazily by down through DbUtils.getDB and kept for the fragment's lifetime.
     */
    private DbManager db;

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        // Ignores events that arrive before the details load and events for other games; a
        // matching event repaints from the event's own record.
        if (appInfo != null && appInfo.id == info.id) {
            Status(info);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing only between onResume and onPause means progress made while the fragment is
        // paused is not painted until the first event after it resumes.
        DownloadManager.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().deleteObserver(this);
    }

}
