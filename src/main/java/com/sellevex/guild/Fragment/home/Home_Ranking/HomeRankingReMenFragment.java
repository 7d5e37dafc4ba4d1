/*
 * Shows the popular-games ranking list and handles download button actions for it. onCreateView
 * inflates the layout and binds the views through ButterKnife. It then registers its view with the
 * pager at index 2 and starts an HTTP request. rackingHandler receives the reply: what 1 carries
 * the body and what 2 means failure. It fills listData and the adapter, and sets click-through to
 * GameDetActivity. While this page is visible, EventBus refresh events fetch the list again. Down
 * dispatches on an app's btnStatus. For statuses 0 and 4 it first asks for a download URL through
 * chandler, and downApp holds the app until the reply arrives.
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
 * 游戏排行热门
 */

public class HomeRankingReMenFragment extends Fragment implements DownloadObserver {
    /**
     * These three views are assigned by HomeRankingReMenFragment_ViewBinding during
     * ButterKnife.bind and are null before onCreateView runs.
     */
    ListView listRanking;
    LinearLayout btnMoreRanking;
    TextView errorLayout;
    private AppInfo appInfo1, appInfo2, appInfo3;
    private HomeRankingAdapter rackingAdapter;
    private CustomViewPager vp;

    /**
     * Called by HomeRankingPagerAdapter before the fragment is shown; when it was never called,
     * onCreateView falls back to the container.
     */
    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    /**
     * Backs item clicks and getApp; the adapter receives a separate copy with the same order, so a
     * list position means the same app in both.
     */
    private List<AppInfo> listData;
    private DbManager db;
    private int pos;
    private AppInfo downApp;
    private String TAG = "HomeRankingReMenFragment";
    private boolean isShowing;
    /**
     * True while no download-URL request is pending; Down sets it false and chandler sets it back
     * on success and on failure, so extra taps in between are ignored.
     */
    private boolean suo = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newhome_ranking, null);
        ButterKnife.bind(this, view);
        rackingAdapter = new HomeRankingAdapter(getActivity(),1);
        if (vp == null) {
            // This assumes the container is the CustomViewPager; any other parent type throws
            // ClassCastException here.
            vp = (CustomViewPager) container;
        }
        // Index 2 matches this fragment's position in HomeRankingPagerAdapter.
        vp.setObjectForPosition(view, 2);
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
     * The generated binding wires this to btn_more_ranking through a debouncing listener.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more_ranking:
                Intent intent = new Intent(getActivity(), RankingActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void refreshList(RefreshEventBean refresh) {
        // Refresh events arrive for every registered page; only the visible one reloads, and an
        // event whose what is 0 is ignored.
        if (isShowing && refresh.what != 0) {
            getGames();
        }
    }

    /**
     * The reply from getGames arrives here. what 1 puts the JSON body in obj, and what 2 reports a
     * failed request by showing the error text instead of the list.
     */
    Handler rackingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG + "热门榜游戏列表返回数据：", msg.obj.toString());
                        RackingGameBean rackingGameBean = new Gson().fromJson(msg.obj.toString(), RackingGameBean.class);
                        listData = new ArrayList<>();
                        // A reply with code 200 but an empty data list falls to the else branch,
                        // which shows the error view and toasts the server message. A null data
                        // list throws and is handled by the catch.
                        if (rackingGameBean.getCode() == 200 && rackingGameBean.getData().size() > 0) {
                            listData.clear();
                            listRanking.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                            for (int a = 0; a < rackingGameBean.getData().size(); a++) {
                                AppInfo appInfo = new AppInfo();
                                // Integer.valueOf throws NumberFormatException on a non-numeric id
                                // or dow_num. The catch below then shows the error view for the
                                // whole reply, even though listData may already hold some rows.
                                appInfo.id = Integer.valueOf(rackingGameBean.getData().get(a).getId());
                                appInfo.name = rackingGameBean.getData().get(a).getGame_name();
                                appInfo.rating = (float) rackingGameBean.getData().get(a).getGame_score();
                                appInfo.size = rackingGameBean.getData().get(a).getGame_size();
                                appInfo.DownNum = Integer.valueOf(rackingGameBean.getData().get(a).getDow_num());
                                appInfo.packname = rackingGameBean.getData().get(a).getPack_name();
                                appInfo.iconurl = rackingGameBean.getData().get(a).getIcon();
                                appInfo.fanli = rackingGameBean.getData().get(a).getRatio();
                                appInfo.features = rackingGameBean.getData().get(a).getFeatures();
                                appInfo.shoufa = rackingGameBean.getData().get(a).getStart_time();
                                appInfo.canDownload = rackingGameBean.getData().get(a).getXia_status();
                                appInfo.type = rackingGameBean.getData().get(a).getGame_type_name();
                                listData.add(appInfo);
                            }
                            // The adapter gets its own copy, so later reassignment of listData
                            // does not change what the list displays.
                            List<AppInfo> appInfos = new ArrayList<>();
                            appInfos.addAll(listData);
                            rackingAdapter.setListData(appInfos);
                            listRanking.setAdapter(rackingAdapter);
                            // Sizes the ListView to the total height of its rows once the adapter
                            // is set.
                            Utils.setListViewHeightBasedOnChildren(listRanking);
                            listRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position is the row index, which lines up with listData
                                    // because the adapter copy keeps the same order.
                                    AppInfo app = listData.get(position);
                                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                    intent.putExtra("id", app.id + "");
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
                        Log.e(TAG + "热门榜游戏数据异常：", e.toString());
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
     * 获取热门榜游戏列表
     */
    private void getGames() {
        // Posts recommend=2 and version=1, plus the account when a user is logged in; the result
        // comes back to rackingHandler as what 1 or 2.
        Map<String, String> param = new HashMap<>();
        param.put("recommend", "2");
        param.put("version", "1");
        if (Utils.getLoginUser() != null) {
            param.put("account", Utils.getLoginUser().account);
        }
        HttpCom.POST(rackingHandler, "https://api.example/app.php/game/get_game_rank_lists", param, false);
    }

    /**
     * Returns the stored database row for the list item's id, with the icon URL taken from the
     * fresh list item. If no row exists, it returns the list item itself. It returns null only on
     * DbException; a bad position or a null listData throws instead.
     */
    public AppInfo getApp(int position) {
        try {
            AppInfo appsi = listData.get(position);
            // The database handle is fetched on first use and then reused.
            if (db == null) {
                db = DbUtils.getDB();
            }
            AppInfo appInfo = db.findById(AppInfo.class, appsi.id);
            if (appInfo != null) {
                appInfo.iconurl = appsi.iconurl;
                return appInfo;
            } else {
                return appsi;
            }
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("数据库appInfo异常", e.toString());
            return null;
        }
    }

    public void Down(AppInfo appo) {
        // Statuses 0 and 4 fetch a URL first. 2 pauses, 3 installs, 5 opens, and 6 starts the
        // download with the URL the app already holds. Any other status does nothing.
        switch (appo.btnStatus) {
            case 0:
                // downApp is overwritten only when no lookup is pending, so chandler always
                // applies the URL to the app that started the lookup.
                if (suo) {
                    suo = false;
                    downApp = appo;
                    Utils.getDownLoadUrl(chandler, appo.id);
                }
                break;
            case 4:
                if (suo) {
                    suo = false;
                    downApp = appo;
                    Utils.getDownLoadUrl(chandler, appo.id);
                }
                break;
            case 2:
                PuseDownLoad(appo);
                break;
            case 3:
                InStall(appo);
                break;
            case 5:
                Open(appo);
                break;
            case 6:
                StartDownLoad(appo);
                break;
        }
    }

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
     * Left empty, so download state changes reported by DownloadManager cause no update here.
     */
    @Override
    public void onDownloadStateChanged(DownloadManager downloadManager, AppInfo info) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        DownloadManager.getInstance().addObserver(this);
        // The adapter exists only once onCreateView has run.
        if (rackingAdapter != null) {
            rackingAdapter.start();
            rackingAdapter.State();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the observer and EventBus registration made in onResume.
        DownloadManager.getInstance().deleteObserver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Handles the download-URL reply. For what 1, HttpUtils.DNSdownUrl turns the body into a URL.
     * A non-empty URL is set on downApp and the download starts. Both outcomes release suo.
     */
    Handler chandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String downurl = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (downurl != null && !("").equals(downurl)) {
                        AppInfo appo = downApp;
                        appo.url = downurl;
                        StartDownLoad(appo);
                    }
                    // suo is reset even when the URL came back null or empty, so the user can tap
                    // again.
                    suo = true;
                    break;
                case 2:
                    ToastUtil.showToast("网络异常，获取下载链接失败");
                    suo = true;
                    break;
            }
        }
    };
}
