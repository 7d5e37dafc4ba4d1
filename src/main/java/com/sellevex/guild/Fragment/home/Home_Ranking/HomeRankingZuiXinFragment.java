/*
 * Shows a ranked list of games fetched from the server and drives each game's download through the
 * shared DownloadManager. onCreateView binds the views and calls getGames, whose reply arrives on
 * rackingHandler; that handler parses it into listData, fills the adapter and switches between the
 * list and the error text. Down turns a game's button status into a URL request, pause, install,
 * open or start. The URL reply comes back on chandler, which finds the game again through getApp
 * using the index saved in pos. EventBus refresh events reload the list only while the page is
 * visible.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class HomeRankingZuiXinFragment extends Fragment implements DownloadObserver {

    private String TAG = "HomeRankingZuiXinFragment";
    @BindView(R.id.list_ranking)
    ListView listRanking;
    private HomeRankingAdapter rackingAdapter;
    /**
     * Pager that this page registers its root view with. It may be supplied through setVp before
     * onCreateView runs.
     */
    private CustomViewPager vp;

    /**
     * Holds the last value given to setUserVisibleHint; refreshList ignores events while this is
     * false.
     */
    private boolean isShowing;
    private DbManager db;
    /**
     * True while no download-URL request is pending. Down clears it before asking, and chandler
     * sets it back on either reply, so repeated taps during a request are ignored.
     */
    private boolean suo = true;
    private AppInfo appInfo1;
    private AppInfo appInfo2;
    private AppInfo appInfo3;
    /**
     * Index in listData of the game last passed to Down; chandler reads it when the URL arrives to
     * choose which game to start.
     */
    private int pos;
    @BindView(R.id.btn_more_ranking)
    LinearLayout btnMoreRanking;
    @BindView(R.id.error_layout)
    TextView errorLayout;

    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newhome_ranking, null);
        ButterKnife.bind(this, view);
        rackingAdapter = new HomeRankingAdapter(getActivity(), 1);
        // When setVp was not called, the container is cast to CustomViewPager and used instead.
        if (vp == null) {
            vp = (CustomViewPager) container;
        }
        // Registers this page's root view at pager position 0.
        vp.setObjectForPosition(view, 0);
        // The list reloads every time the view is created.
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

    @OnClick(R.id.btn_more_ranking)
    public void onClick(View view) {
        // Only the more-ranking button is handled; it opens RankingActivity with a type extra of
        // 3.
        if (view.getId() == R.id.btn_more_ranking) {
            Intent intent = new Intent(getActivity(), RankingActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    }

    /**
     * Called by EventBus for each posted RefreshEventBean while registered, from onResume until
     * onDestroy. The list reloads only if the page is visible and what is non-zero, so an event
     * with what 0 is ignored.
     */
    @Subscribe
    public void refreshList(RefreshEventBean bean) {
        if (isShowing) {
            if (bean.what != 0) {
                getGames();
            }
        }
    }

    /**
     * 获取排行榜信息
     */
    private void getGames() {
        // recommend and version are fixed, and account is added only when a user is logged in.
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "3");
        map.put("version", "1");
        if (Utils.getLoginUser() != null) {
            map.put("account", Utils.getLoginUser().account);

        }
        HttpCom.POST(rackingHandler, "https://api.example/app.php/game/get_game_rank_lists", map, false);
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that creates the fragment, so
     * replies are handled on that thread and can touch views.
     */
    Handler rackingHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response text; what 2 means the request failed, and only the
            // error text is shown.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG + "最新游戏列表返回数据：", msg.obj.toString());
                        RackingGameBean bean = new Gson().fromJson(msg.obj.toString(), RackingGameBean.class);
                        // listData is replaced by a new list on every reply, so the click listener
                        // and getApp always read the latest result.
                        listData = new ArrayList<>();
                        // A code of 200 with at least one game shows the list. Any other code, or
                        // an empty data list, shows the error text and toasts the server's
                        // message.
                        if ((bean.getCode() == 200) && (bean.getData().size() > 0)) {
                            listData.clear();
                            listRanking.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                            for (int i = 0; i < bean.getData().size(); i++) {
                                final AppInfo info = new AppInfo();
                                // Id and download count arrive as strings and are parsed here. A
                                // non-numeric value throws NumberFormatException, which the catch
                                // below turns into the error view.
                                info.id = Integer.valueOf(bean.getData().get(i).getId());
                                info.name = bean.getData().get(i).getGame_name();
                                info.rating = (float) bean.getData().get(i).getGame_score();
                                info.size = bean.getData().get(i).getGame_size();
                                info.DownNum = Integer.valueOf(bean.getData().get(i).getDow_num());
                                info.packname = bean.getData().get(i).getPack_name();
                                info.iconurl = bean.getData().get(i).getIcon();
                                info.fanli = bean.getData().get(i).getRatio();
                                info.features = bean.getData().get(i).getFeatures();
                                info.canDownload = bean.getData().get(i).getXia_status();
                                info.shoufa = bean.getData().get(i).getStart_time();
                                info.type = bean.getData().get(i).getGame_type_name();
                                listData.add(info);
                            }
                            // The adapter gets a separate list, so replacing listData later does
                            // not change the rows it already shows.
                            List<AppInfo> list = new ArrayList<>();
                            list.addAll(listData);
                            rackingAdapter.setListData(list);
                            listRanking.setAdapter(rackingAdapter);
                            Utils.setListViewHeightBasedOnChildren(listRanking);
                            listRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long idx) {
                                    // position indexes listData, which lines up with the adapter's
                                    // rows because both were filled from the same reply.
                                    AppInfo appInfo = (AppInfo) listData.get(position);
                                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                    intent.putExtra("id", appInfo.id + "");
                                    getActivity().startActivity(intent);
                                }
                            });
                        } else {
                            listRanking.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            ToastUtils.showShortToast(bean.getMsg());
                        }
                    } catch (Exception e) {
                        listRanking.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        Log.e(TAG + "最新游戏数据异常：", e.toString());
                    }
                    break;
                case 2:
                    listRanking.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

    };

    private List<AppInfo> listData;

    /**
     * Returns the game at pos from listData, but prefers the database row with the same id so its
     * stored fields win, and copies the fresh icon URL onto that row. Returns null if the database
     * lookup throws. The database handle is fetched on first use.
     */
    public AppInfo getApp(int pos) {
        try {
            AppInfo info = listData.get(pos);
            if (db == null) {
                db = DbUtils.getDB();
            }
            AppInfo dbApp = db.findById(AppInfo.class, info.id);
            if (dbApp != null) {
                dbApp.iconurl = info.iconurl;
                return dbApp;
            } else {
                return info;
            }

        } catch (DbException e) {
            e.printStackTrace();

            Log.e("数据库appInfo异常", e.toString());
        }
        return null;
    }

    /**
     * Saves in pos the last listData index whose id matches app.id; if nothing matches, pos keeps
     * its old value. Then acts on btnStatus: 0 and 4 request a download URL one at a time, 2
     * pauses, 3 installs, 5 opens and 6 starts. Any other status does nothing.
     */
    public void Down(AppInfo app) {
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).id == app.id) {
                pos = i;
            }
        }
        switch (app.btnStatus) {
            case 0:
                if (suo) {
                    suo = false;
                    Utils.getDownLoadUrl(chandler, app.id);
                }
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
                    Utils.getDownLoadUrl(chandler, app.id);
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
     * Handles the download-URL reply. what 1 carries response text that HttpUtils.DNSdownUrl turns
     * into a URL; a non-empty URL is set on the game from getApp(pos), and its download starts.
     * Both outcomes reset suo so Down can ask again.
     */
    Handler chandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    suo = true;
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if ((url != null) && (!"".equals(url))) {
                        AppInfo app = getApp(pos);
                        app.url = url;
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
     * This and the next three methods hand the game to the DownloadManager instance returned by
     * getInstance.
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

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check stops repeated onResume calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Receives download state changes until onDestroy removes this observer.
        DownloadManager.getInstance().addObserver(this);
        // rackingAdapter is null until onCreateView has run.
        if (rackingAdapter != null) {

            rackingAdapter.start();
            rackingAdapter.State();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops refresh events once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DownloadManager.getInstance().deleteObserver(this);
        if (rackingAdapter != null) {

            rackingAdapter.delete();
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
    }


}
