/*
 * Shows a ranked game list fetched from the server with recommend "1", and sends each game's
 * button presses to DownloadManager. onCreateView binds the views, registers the view with the
 * pager at position 1 and calls getGames. rackingHandler turns the JSON reply into AppInfo rows,
 * keeps them in listData and hands a copy to the adapter. Down picks an action from btnStatus.
 * Statuses 0 and 4 first ask for a download link, and the suo flag lets only one such request run
 * until chandler answers, with pos recording the listData row it is for. EventBus refresh events
 * refetch the list only while setUserVisibleHint reports the page visible.
 */
package com.sellevex.guild.Fragment.home.Home_Ranking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.RackingGameBean;
import com.sellevex.bean.RefreshEventBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.RankingActivity;
import com.sellevex.guild.adapter.HomeRankingAdapter;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;
import com.sellevex.guild.view.CustomViewPager;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * Ranking page that loads the list requested with recommend "1" and starts, pauses, installs or
 * opens its games through DownloadManager.
 */
public class HomeRankingTuiJianFragment extends Fragment implements DownloadObserver {
    /**
     * listRanking, btnMoreRanking and errorLayout are filled in by ButterKnife.bind in
     * onCreateView, so they are null until then; rackingHandler toggles listRanking and
     * errorLayout so that only one of them shows.
     */
    ListView listRanking;
    LinearLayout btnMoreRanking;
    private String TAG = "HomeRankingTuiJianFragment";
    private HomeRankingAdapter rackingAdapter;
    TextView errorLayout;
    /**
     * Rows of the last parsed reply, in server order, which the item click listener, indexOfApp
     * and getApp all index into; null until the first reply parses, and empty after a reply with
     * an error code.
     */
    private List<AppInfo> listData;
    private AppInfo appInfo1;
    private AppInfo appInfo2;
    private AppInfo appInfo3;
    /**
     * True while the pager reports this page as visible; refreshList refetches only when it is
     * set.
     */
    private boolean isShowing;
    private CustomViewPager vp;

    /**
     * The pager that onCreateView registers the view with. A page restored by the system has none
     * set and takes its container, which is that pager.
     */
    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must follow the inflate because it looks up list_ranking,
        // btn_more_ranking and error_layout inside this view.
        View view = inflater.inflate(R.layout.fragment_newhome_ranking, null);
        ButterKnife.bind(this, view);
        // Created before getGames so the reply handler has an adapter to fill; each new view gets
        // a new adapter.
        rackingAdapter = new HomeRankingAdapter(getActivity(), 1);
        // A pager given through setVp wins; otherwise the container is cast, which throws
        // ClassCastException if the container is not a CustomViewPager.
        if (vp == null) {
            vp = (CustomViewPager) container;
        }
        // Position 1 identifies this page to the pager; the download ranking page uses 3.
        vp.setObjectForPosition(view, 1);
        // Each creation of the view fetches the list again.
        getGames();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isShowing = true;
        } else {
            isShowing = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Wired to btn_more_ranking by the view binding; type 1 matches the recommend value that
     * getGames sends.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more_ranking:
                Intent intent = new Intent(getActivity(), RankingActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 页面可见时收到刷新事件则重新获取游戏
     */
    @Subscribe
    public void refreshList(RefreshEventBean refreshEventBean) {
        if (isShowing) {
            // Events with what 0 are ignored; any other value, such as 1, refetches while the page
            // is visible.
            if (refreshEventBean.what != 0) {
                getGames();
            }
        }
    }


    /**
     * 获取游戏接口
     */
    private void getGames() {
        // The body carries recommend "1" to select this ranking and version "1", plus account only
        // when a user is logged in; the reply comes back through rackingHandler.
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "1");
        map.put("version", "1");

        if (Utils.getLoginUser() != null) {
            map.put("account", Utils.getLoginUser().account);
        }
        HttpCom.POST(rackingHandler, "https://api.ranking.example/app.php/game/get_game_rank_lists", map, false);
    }

    Handler rackingHandler = new Handler() {
        public void handleMessage(Message msg) {
            // what 1 carries the response text in msg.obj; what 2 means the request failed and
            // only switches to the error view.
            switch (msg.what) {
                case 1:
                    // Any exception here, such as bad JSON, a null data list or a value
                    // Integer.valueOf cannot parse, ends in the catch, which shows the error view
                    // instead of the list.
                    try {
                        Log.e(TAG + "推荐游戏列表返回数据：", msg.obj.toString());
                        RackingGameBean rackingGameBean = new Gson().fromJson(msg.obj.toString(), RackingGameBean.class);
                        // Replaced on every parsed reply, so a reply with an error code leaves
                        // clicks and downloads reading an empty list.
                        listData = new ArrayList<>();
                        // Only code 200 with at least one row shows the list; code 200 with zero
                        // rows takes the failure branch and toasts the server's msg.
                        if (rackingGameBean.getCode() == 200 && rackingGameBean.getData().size() > 0) {
                            listData.clear();
                            listRanking.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                            for (int i = 0; i < rackingGameBean.getData().size(); i++) {
                                AppInfo appInfo = new AppInfo();
                                // If getId yields text that is not a number, Integer.valueOf
                                // throws NumberFormatException and the catch shows the error view.
                                appInfo.id = Integer.valueOf(rackingGameBean.getData().get(i).getId());
                                appInfo.name = rackingGameBean.getData().get(i).getGame_name();
                                appInfo.rating = (float) rackingGameBean.getData().get(i).getGame_score();
                                appInfo.size = rackingGameBean.getData().get(i).getGame_size();
                                appInfo.DownNum = Integer.valueOf(rackingGameBean.getData().get(i).getDow_num());
                                appInfo.packname = rackingGameBean.getData().get(i).getPack_name();
                                appInfo.iconurl = rackingGameBean.getData().get(i).getIcon();
                                appInfo.fanli = rackingGameBean.getData().get(i).getRatio();
                                appInfo.features = rackingGameBean.getData().get(i).getFeatures();
                                appInfo.shoufa = rackingGameBean.getData().get(i).getStart_time();
                                appInfo.canDownload = rackingGameBean.getData().get(i).getXia_status();//是否可以下载
                                appInfo.type = rackingGameBean.getData().get(i).getGame_type_name();//游戏类型
                                listData.add(appInfo);
                            }
                            // The adapter gets its own copy, so later changes to listData do not
                            // alter the adapter's rows; positions still match because the order is
                            // the same.
                            final List<AppInfo> newList = new ArrayList<>();
                            newList.addAll(listData);
                            rackingAdapter.setListData(newList);
                            listRanking.setAdapter(rackingAdapter);
                            Utils.setListViewHeightBasedOnChildren(listRanking);
                            // Reads listData rather than the adapter copy; both keep the same
                            // order, so position 2 opens the detail page of the third game, whose
                            // id is passed as a string extra.
                            listRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    AppInfo app = listData.get(position);
                                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                    intent.putExtra("id", "" + app.id);
                                    getActivity().startActivity(intent);
                                }
                            });
                        } else {
                            listRanking.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            ToastUtils.showShortToast(rackingGameBean.getMsg());
                        }
                    } catch (Exception e) {
                        listRanking.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        Log.e(TAG+"推荐游戏数据异常：", e.toString());

                    }
                    break;
                case 2:
                    listRanking.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

    };
    /**
     * Index in listData of the game whose link request is pending; Down sets it and chandler reads
     * it.
     */
    private int pos;
    /**
     * Answers the link request made in Down: what 1 carries the reply text, what 2 means the
     * request failed.
     */
    Handler chandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Allows the next link request in Down once this reply has arrived.
                    suo = true;
                    // DNSdownUrl turns the reply into the download address; a null or empty result
                    // starts nothing.
                    String strs = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (strs != null && !"".equals(strs)) {
                        // Rereads the row through pos, preferring the stored record, then starts
                        // the download with the new url.
                        AppInfo app = getApp(pos);
                        app.url = strs;
                        StartDownLoad(app);

                    }
                    break;
                case 2:
                    suo = true;
                    ToastUtil.showToast("网络异常，获取下载链接失败");
                    break;
            }
        }
    };
    /**
     * Latch for link requests: true means none is pending. Down clears it and chandler sets it
     * again on both outcomes; if no reply ever arrives, later taps on statuses 0 and 4 stay
     * ignored.
     */
    private boolean suo = true;
    private DbManager db;

    /**
     * Returns the stored AppInfo for the id of listData row i when the database has one, with its
     * icon url taken from the list row; otherwise returns the list row itself, and null if the
     * lookup throws DbException. Example: with listData ids [12, 30] and a stored record for 30, i
     * = 1 returns that record carrying row 1's icon url.
     */
    public AppInfo getApp(int i) {
        try {
            AppInfo app = listData.get(i);
            // The database handle is fetched on first use and reused after that.
            if (db == null) {
                db = DbUtils.getDB();
            }
            AppInfo dbAppInfo = db.findById(AppInfo.class, app.id);
            if (dbAppInfo != null) {
                dbAppInfo.iconurl = app.iconurl;
                return dbAppInfo;
            }
            return app;
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("数据库appInfo异常", e.toString());
        }
        return null;
    }

    /**
     * Chooses the action from btnStatus; statuses that are not listed, such as 1, do nothing.
     */
    public void Down(AppInfo app) {
        switch (app.btnStatus) {
            case 0:// 获取下载链接后开始下载
                // Only the first tap starts a request. If two different games are tapped quickly,
                // one request goes out and the second tap is dropped, not queued.
                if (suo) {
                    suo = false;
                    // The row index is stored rather than the app, so chandler reads the row from
                    // listData when the reply arrives.
                    pos = indexOfApp(app);
                    Utils.getDownLoadUrl(chandler, app.id);
                }
                break;
            case 2:// 停止下载
                PuseDownLoad(app);
                break;
            case 3:// 安装
                InStall(app);
                break;
            // Same path as status 0.
            case 4:// 获取下载链接后开始下载
                if (suo) {
                    suo = false;
                    pos = indexOfApp(app);
                    Utils.getDownLoadUrl(chandler, app.id);
                }
                break;
            case 5:// 打开
                Open(app);
                break;
            // Starts at once with whatever url the AppInfo already holds.
            case 6:// 开始下载
                StartDownLoad(app);
                break;
        }
    }

    /**
     * Linear search by id that returns the first match, or 0 when no row has that id; ids [12, 30,
     * 7] and app id 7 give 2.
     */
    private int indexOfApp(AppInfo app) {
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).id == app.id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 开始下载
     */
    public void StartDownLoad(final AppInfo app) {
        // Start, pause, install and open each pass the AppInfo unchanged to the DownloadManager
        // singleton.
        DownloadManager.getInstance().down(app);
    }

    /**
     * 停止下载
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

    @Override
    public void onResume() {
        super.onResume();
        // Checked first so that a later resume does not register this fragment with EventBus a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Added on every resume and removed only in onDestroy.
        DownloadManager.getInstance().addObserver(this);
        // Null only if onCreateView has not yet run for this instance.
        if (rackingAdapter != null) {
            rackingAdapter.start();
            rackingAdapter.State();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the observer and the event subscription so neither one keeps a reference to the
        // destroyed fragment.
        DownloadManager.getInstance().deleteObserver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadManager mgr, AppInfo appInfo) {

    }
}
