/*
 * The home screen fragment inflates its layout once and reuses it on later view creations. It
 * fills three game lists from one rank-list endpoint and a banner from a slider request. Each
 * request reports back through its own Handler, which parses JSON with Gson, stores the rows in a
 * field and pushes them into an adapter; item clicks read those same fields by position. Other
 * clicks open feature screens, and scrolling fades in the title bar. The download badge follows
 * DownloadManager between onResume and onPause, and EventBus refresh events reload all three lists
 * from onResume until onDestroy.
 */
package com.sellevex.guild.Fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.GlideImageLoader;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.GameHotBean;
import com.sellevex.bean.GameJingPinBean;
import com.sellevex.bean.GameNewBean;
import com.sellevex.bean.RefreshEventBean;
import com.sellevex.bean.TopTuBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.ChongActivity;
import com.sellevex.guild.activity.four.ClassificationActivit;
import com.sellevex.guild.activity.four.DiscountZoneActivity;
import com.sellevex.guild.activity.four.DownloadActivity;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.MyShareActivity;
import com.sellevex.guild.activity.four.RankingActivity;
import com.sellevex.guild.activity.four.SearchActivity;
import com.sellevex.guild.activity.four.StartServerActivity;
import com.sellevex.guild.activity.four.WebGuanWangActivity;
import com.sellevex.guild.adapter.HomeGameAdapter;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadnumObserver;
import com.sellevex.guild.view.NotifyingScrollView;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

/**
 * Implements DownloadnumObserver so DownloadManager can push changes in the number of downloads to
 * onDownloadnumChanged while the fragment is registered.
 */
public class Home extends Fragment implements DownloadnumObserver {

    private final String TAG = "HomeFragment";
    private ListView listView_Hot;
    private ListView listView_New;
    private ListView listView_Boutique;
    private HomeGameAdapter homeGameAdapter_hot;    //热门游戏列表
    private HomeGameAdapter homeGameAdapter_new;    //最新游戏列表
    private HomeGameAdapter homeGameAdapter_jp; //精品游戏列表
    private RelativeLayout title;
    private RelativeLayout top_bar;
    private NotifyingScrollView scrollView;
    private Drawable actionBarbackgroundDrawable;
    private Banner banner;
    private ImageView tou1;
    /**
     * Static, so it is shared by every instance; initViews reassigns it to the badge in the
     * current layout each time views are set up.
     */
    public static TextView downloading_count;    //下载数量
    private ImageView imageView_MyInfo;//头像
    /**
     * Kept in a field because the banner click listener reads the title and url for the clicked
     * position from whichever slider response was parsed last.
     */
    private TopTuBean topTuBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls reuse the same view tree, so views keep
        // their state when the fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        // A view can have only one parent, and adding one that is still attached throws
        // IllegalStateException, so the cached root is detached from its previous container first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        tou1 = (ImageView) rootView.findViewById(R.id.tou1);
        Utils.initActionBarPosition(getActivity(), tou1);
        // initViews must run before the requests below so that the adapters, list views and banner
        // exist before any response reaches the handlers.
        initViews(rootView);
        initLunBo();
        // Each call sends its own request, and this runs on every onCreateView; because initViews
        // makes new adapters, the lists appear empty until the new responses arrive.
        initList(1);    //精品推荐
        initList(2);    //热门游戏
        initList(3);    //最新游戏
        return rootView;
    }

    private void initViews(View rootView) {
        listView_Hot = (ListView) rootView.findViewById(R.id.listView_hot);
        listView_New = (ListView) rootView.findViewById(R.id.listView_New);
        listView_Boutique = (ListView) rootView.findViewById(R.id.listView_jingpin);
        // One adapter per list, so each section is filled independently by its own handler.
        homeGameAdapter_hot = new HomeGameAdapter(getActivity());
        listView_Hot.setAdapter(homeGameAdapter_hot);
        homeGameAdapter_new = new HomeGameAdapter(getActivity());
        listView_New.setAdapter(homeGameAdapter_new);
        homeGameAdapter_jp = new HomeGameAdapter(getActivity());
        listView_Boutique.setAdapter(homeGameAdapter_jp);
        // The lists are still empty when sized here; each response handler computes the height
        // again after rows are set.
        Utils.setListViewHeightBasedOnChildren(listView_Hot);
        Utils.setListViewHeightBasedOnChildren(listView_New);
        Utils.setListViewHeightBasedOnChildren(listView_Boutique);
        //获取可操作布局
        scrollView = (NotifyingScrollView) rootView.findViewById(R.id.scrollView_home);
        title = (RelativeLayout) rootView.findViewById(R.id.title);
        top_bar = (RelativeLayout) rootView.findViewById(R.id.top_bar);
        // The title starts fully transparent (alpha 0), and onScrollChangedListener raises the
        // alpha of this same drawable as the page scrolls.
        actionBarbackgroundDrawable = ContextCompat.getDrawable(x.app(), R.color.zi_lan);
        actionBarbackgroundDrawable.setAlpha(0);//设置透明度
        title.setBackgroundDrawable(actionBarbackgroundDrawable);
        downloading_count = (TextView) rootView.findViewById(R.id.downloading_count);
        banner = (Banner) rootView.findViewById(R.id.banner);
        imageView_MyInfo = (ImageView) rootView.findViewById(R.id.my_info);
        yaoqing = (ImageView) rootView.findViewById(R.id.yaoqing);
        zhekou = (ImageView) rootView.findViewById(R.id.zhekou);
        textView_Seach = (TextView) rootView.findViewById(R.id.search_text);
        title_download = (ImageView) rootView.findViewById(R.id.title_download);
        linnearLayout_chongzhi = (LinearLayout) rootView.findViewById(R.id.chongzhi);
        linnearLayout_fenlei = (LinearLayout) rootView.findViewById(R.id.center_fenlei);
        linnearLayout_ph = (LinearLayout) rootView.findViewById(R.id.center_pai_hang);
        linnearLayout_kaifu = (LinearLayout) rootView.findViewById(R.id.center_kai_fu);
        // In onClick, relativeLayout_to_hot opens the ranking with type 2,
        // relativeLayout_to_jinpin with type 1 and relativeLayout_to_yuijian with type 3, matching
        // the recommend values that initList sends for the hot, boutique and new lists.
        relativeLayout_hot = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_to_hot);
        relativeLayout_new = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_to_jinpin);
        relativeLayout_boutique = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_to_yuijian);
        //绑定监听事件
        listView_Boutique.setOnItemClickListener(onItemClickListener_jp);//精品推荐列表
        listView_New.setOnItemClickListener(onItemClickListener_new);//最新游戏列表
        listView_Hot.setOnItemClickListener(onItemClickListener_hot);//热门游戏列表
        relativeLayout_boutique.setOnClickListener(onClickListener);//精品推荐进入排行
        relativeLayout_new.setOnClickListener(onClickListener);//最新游戏进入排行
        relativeLayout_hot.setOnClickListener(onClickListener);//热门游戏进入排行
        yaoqing.setOnClickListener(onClickListener);
        zhekou.setOnClickListener(onClickListener);
        // The lists are made non-focusable so that they do not take focus away from the enclosing
        // scroll view.
        listView_Hot.setFocusable(false);
        listView_Boutique.setFocusable(false);
        listView_New.setFocusable(false);
        scrollView.setOnScrollChangedListener(onScrollChangedListener);
        imageView_MyInfo.setOnClickListener(onClickListener);
        title_download.setOnClickListener(onClickListener);
        textView_Seach.setOnClickListener(onClickListener);
        linnearLayout_chongzhi.setOnClickListener(onClickListener);
        linnearLayout_fenlei.setOnClickListener(onClickListener);
        linnearLayout_ph.setOnClickListener(onClickListener);
        linnearLayout_kaifu.setOnClickListener(onClickListener);
    }

    private ImageView yaoqing;
    private ImageView zhekou;
    private RelativeLayout relativeLayout_hot;    //热门游戏
    private RelativeLayout relativeLayout_new;    //最新游戏
    private RelativeLayout relativeLayout_boutique;    //精品推荐
    private TextView textView_Seach;    //搜索
    private ImageView title_download;   //下载管理
    private LinearLayout linnearLayout_chongzhi;    //充值
    private LinearLayout linnearLayout_fenlei;  //分类
    private LinearLayout linnearLayout_ph;  //排行
    private LinearLayout linnearLayout_kaifu;   //开服

    /**
     * One listener serves every clickable view here, dispatching on the view id. The intent
     * prepared at the top targets RankingActivity and is used only by the three section headers;
     * the other cases build their own intents.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), RankingActivity.class);
            switch (view.getId()) {
                case R.id.relativeLayout_to_hot:
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.relativeLayout_to_jinpin:
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.relativeLayout_to_yuijian:
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    break;
                case R.id.yaoqing:
                    //推荐有奖
                    startActivity(new Intent(getActivity(), MyShareActivity.class));
                    break;
                case R.id.zhekou:
                    //游戏折扣
                    startActivity(new Intent(getActivity(), DiscountZoneActivity.class));
                    break;
                case R.id.search_text:   //搜索
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                    break;
                case R.id.title_download:   //下载管理
                    startActivity(new Intent(getActivity(), DownloadActivity.class));
                    break;
                case R.id.chongzhi: //充值
                    // Recharge requires a logged-in user; when Utils.getLoginUser() returns null,
                    // the login screen opens instead.
                    if (Utils.getLoginUser() == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ChongActivity.class));
                    }
                    break;
                case R.id.center_fenlei:    //游戏分类
                    startActivity(new Intent(getActivity(), ClassificationActivit.class));
                    break;
                case R.id.center_pai_hang:  //排行
                    // Unlike the section headers, this opens the ranking without a type extra.
                    startActivity(new Intent(getActivity(), RankingActivity.class));
                    break;
                case R.id.center_kai_fu:    //开服
                    startActivity(new Intent(getActivity(), StartServerActivity.class));
                    break;
                case R.id.my_info://跳转到个人中心
                    ((MainActivity) getActivity()).rb_mcenter.setChecked(true);
                    break;

            }
        }
    };

    //热门游戏列表点击
    AdapterView.OnItemClickListener onItemClickListener_hot = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes listGameInfos_hot, the same list object given to
            // homeGameAdapter_hot, so row positions line up with it. The game id is passed as a
            // String extra.
            Intent intent = new Intent();
            intent.putExtra("id", "" + listGameInfos_hot.get(position).id);
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };
    //最新游戏列表
    AdapterView.OnItemClickListener onItemClickListener_new = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // Same lookup as the hot list, against listGameInfos_new.
            intent.putExtra("id", "" + listGameInfos_new.get(position).id);
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };
    //精品推荐
    AdapterView.OnItemClickListener onItemClickListener_jp = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // Same lookup as the hot list, against listGameInfos_jp.
            intent.putExtra("id", "" + listGameInfos_jp.get(position).id);
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    NotifyingScrollView.OnScrollChangedListener onScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void OnScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // Maps the vertical scroll offset to title alpha over the height of top_bar. Example:
            // height 200 and t = 50 give dr 50, ratio 0.25 and alpha 63; any t of 200 or more
            // gives 255; a negative t is clamped to 0. If the height is still 0, 0f/0 is NaN,
            // which casts to alpha 0.
            int topbarHeight = top_bar.getHeight();
            int y = Math.max(t, 0);
            int dr = Math.min(y, topbarHeight);
            float ratio = (float) dr / topbarHeight;
            int newAlpha = (int) (ratio * 255);
            actionBarbackgroundDrawable.setAlpha(newAlpha);

        }
    };

    /**
     * Created on the thread that constructs the fragment, so the response is handled on that
     * thread's looper and can touch views. Only what == 1 is handled here; other message codes are
     * ignored.
     */
    Handler hotHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // Any exception while parsing or mapping, such as a malformed body or a
                    // missing data list, is caught and only logged.
                    String data = msg.obj.toString();
                    Log.e("HomeFragment热门游戏列表返回数据：", data.toString());
                    GameHotBean hotBean = new Gson().fromJson(data, GameHotBean.class);
                    // Only code 200 counts as success; any other code is shown as a short toast
                    // with the message ErrorCodeUtils gives for that code.
                    if (hotBean.getCode() == 200) {
                        // Each server item is copied into an AppInfo, the type HomeGameAdapter
                        // displays; ids and download counts go through Integer.valueOf.
                        listGameInfos_hot = new ArrayList<>();
                        for (int i = 0; i < hotBean.getData().size(); i++) {
                            AppInfo info = new AppInfo();
                            info.id = Integer.valueOf(hotBean.getData().get(i).getId());
                            info.name = hotBean.getData().get(i).getGame_name();
                            info.rating = (float) hotBean.getData().get(i).getGame_score();
                            info.size = hotBean.getData().get(i).getGame_size();
                            info.DownNum = Integer.valueOf(hotBean.getData().get(i).getDow_num());
                            info.packname = hotBean.getData().get(i).getPack_name();
                            info.iconurl = hotBean.getData().get(i).getIcon();
                            info.fanli = hotBean.getData().get(i).getRatio();
                            info.features = hotBean.getData().get(i).getFeatures();
                            info.canDownload = hotBean.getData().get(i).getXia_status();
                            listGameInfos_hot.add(info);
                        }
                        // The order matters: the adapter gets its data first, then is told to
                        // redraw, and only then is the list height measured from the new rows.
                        homeGameAdapter_hot.setData(listGameInfos_hot);
                        homeGameAdapter_hot.notifyDataSetChanged();
                        MCUtils.calculateListViewHeight(listView_Hot);
                    } else {
                        ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(hotBean.getCode()));
                    }
                } catch (Exception e) {
                    Log.e("HomeFragment热门游戏数据异常：", e.toString());
                }

            }
        }
    };
    /**
     * Handles the boutique (recommend 1) response with the same mapping into AppInfo as
     * hotHandler.
     */
    Handler jpHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    String data = msg.obj.toString();
                    Log.e("HomeFragment精品推荐列表返回数据：", data.toString());
                    GameJingPinBean jingPinBean = new Gson().fromJson(data, GameJingPinBean.class);
                    // Rows are collected in a local list and assigned to listGameInfos_jp only
                    // after the loop finishes, so a failure partway through leaves the previous
                    // list and adapter data in place.
                    List<AppInfo> jpList = new ArrayList<>();
                    if (jingPinBean.getCode() == 200) {
                        for (int i = 0; i < jingPinBean.getData().size(); i++) {
                            AppInfo info = new AppInfo();
                            info.id = Integer.valueOf(jingPinBean.getData().get(i).getId());
                            info.name = jingPinBean.getData().get(i).getGame_name();
                            info.rating = (float) jingPinBean.getData().get(i).getGame_score();
                            info.size = jingPinBean.getData().get(i).getGame_size();
                            info.DownNum = Integer.valueOf(jingPinBean.getData().get(i).getDow_num());
                            info.packname = jingPinBean.getData().get(i).getPack_name();
                            info.iconurl = jingPinBean.getData().get(i).getIcon();
                            info.fanli = jingPinBean.getData().get(i).getRatio();
                            info.features = jingPinBean.getData().get(i).getFeatures();
                            info.canDownload = jingPinBean.getData().get(i).getXia_status();
                            jpList.add(info);
                        }
                        listGameInfos_jp = jpList;
                        homeGameAdapter_jp.setData(listGameInfos_jp);
                        homeGameAdapter_jp.notifyDataSetChanged();
                        MCUtils.calculateListViewHeight(listView_Boutique);
                    } else {
                        ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(jingPinBean.getCode()));
                    }
                } catch (Exception e) {
                    Log.e("HomeFragment精品推荐数据异常：", e.toString());
                }

            }

        }
    };
    /**
     * Handles the newest games (recommend 3) response with the same mapping into AppInfo as
     * hotHandler.
     */
    Handler newHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    String data = msg.obj.toString();
                    Log.e("HomeFragment最新游戏列表返回数据：", data.toString());
                    GameNewBean newBean = new Gson().fromJson(data, GameNewBean.class);
                    listGameInfos_new = new ArrayList<>();
                    if (newBean.getCode() == 200) {
                        for (int i = 0; i < newBean.getData().size(); i++) {
                            AppInfo info = new AppInfo();
                            info.id = Integer.valueOf(newBean.getData().get(i).getId());
                            info.name = newBean.getData().get(i).getGame_name();
                            info.rating = (float) newBean.getData().get(i).getGame_score();
                            info.size = newBean.getData().get(i).getGame_size();
                            info.DownNum = Integer.valueOf(newBean.getData().get(i).getDow_num());
                            info.packname = newBean.getData().get(i).getPack_name();
                            info.iconurl = newBean.getData().get(i).getIcon();
                            info.fanli = newBean.getData().get(i).getRatio();
                            info.features = newBean.getData().get(i).getFeatures();
                            info.canDownload = newBean.getData().get(i).getXia_status();
                            listGameInfos_new.add(info);
                        }
                        homeGameAdapter_new.setData(listGameInfos_new);
                        homeGameAdapter_new.notifyDataSetChanged();
                        MCUtils.calculateListViewHeight(listView_New);
                    } else {
                        ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(newBean.getCode()));
                    }
                } catch (Exception e) {
                    Log.e("HomeFragment最新游戏数据异常：", e.toString());
                }
            }
        }
    };
    /**
     * These lists are the rows behind the three adapters. Only the response handlers assign them,
     * and the item click listeners read them by position.
     */
    private List<AppInfo> listGameInfos_hot;
    private List<AppInfo> listGameInfos_new;
    private List<AppInfo> listGameInfos_jp;
    /**
     * The cached layout that onCreateView inflates once and reuses afterwards.
     */
    private View rootView;

    private void initList(int type) {
        // For example, initList(2) posts recommend "2" and version "1", plus the account when a
        // user is logged in, and the reply goes to hotHandler.
        Map<String, String> params = new HashMap<>();
        params.put("recommend", type + "");
        params.put("version", "1");
        if (Utils.getLoginUser() != null) {
            params.put("account", Utils.getLoginUser().account);
        }
        // All three types post to the same endpoint, so the responses are told apart only by the
        // handler passed in. A type outside 1 to 3 sends no request.
        switch (type) {
            case 1:
                //精品推荐
                HttpCom.POST(jpHandler, "https://portal.example/app.php/game/get_game_rank_lists", params, false);
                break;
            case 2:
                //热门游戏
                HttpCom.POST(hotHandler, "https://portal.example/app.php/game/get_game_rank_lists", params, false);
                break;
            case 3:
                //最新游戏
                HttpCom.POST(newHandler, "https://portal.example/app.php/game/get_game_rank_lists", params, false);
                break;
        }
    }

    //请求轮播图
    private void initLunBo() {
        // The slider request sends no parameters.
        Map<String, String> map = new HashMap<>();
        HttpCom.POST(handler, "http://portal.example/app.php/Adv/get_slider", map, false);
    }

    /**
     * Handles the banner response; what 1 carries the body, and what 2 is treated as a network
     * failure and shown as a toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        String data = msg.obj.toString();
                        Log.e("HomeFragment请求轮播图返回的数据", data.toString());
                        topTuBean = new Gson().fromJson(data, TopTuBean.class);
                        if (topTuBean.getCode() == 200) {

                            ArrayList<String> pictures = new ArrayList<String>();

                            // Image addresses are collected in response order, so a banner
                            // position is also an index into topTuBean's data for the click
                            // handler.
                            for (int i = 0; i < topTuBean.getData().size(); i++) {
                                pictures.add(topTuBean.getData().get(i).getData());
                            }
                            // The listener reads the topTuBean field when a click happens, not
                            // when it is set, so it uses the most recently parsed response.
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                    intent.putExtra("name", topTuBean.getData().get(position).getTitle());
                                    intent.putExtra("url", topTuBean.getData().get(position).getUrl());
                                    getActivity().startActivity(intent);
                                }
                            });
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(pictures);
                            // Started only after the image loader and the image list are in place.
                            banner.start();

                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(topTuBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e("HomeFragment轮播图返回的数据异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * 收到刷新事件时重新请求三个列表
     *
     * @param refreshEventBean
     */
    @Subscribe
    public void refreshList(RefreshEventBean refreshEventBean) {
        // Both event codes 1 and 2 reload all three lists; any other code does nothing.
        switch (refreshEventBean.what) {
            case 1:
                initList(1);    //精品推荐
                initList(2);    //热门游戏
                initList(3);    //最新游戏
                break;
            case 2:
                initList(1);    //精品推荐
                initList(2);    //热门游戏
                initList(3);    //最新游戏
                break;
        }

    }

    @Override
    public void onResume() {

        // onResume runs on every return to the fragment, and EventBus throws if the same
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //下载数量初始化
        DownloadManager.getInstance().addnumObserver(this);
        int downNum = DownloadManager.getInstance().getNum();
        // A count of 0 hides the badge and clears its text; any other count shows the number.
        if (downNum == 0) {
            downloading_count.setVisibility(View.GONE);
            downloading_count.setText("");
        } else {
            downloading_count.setVisibility(View.VISIBLE);
            downloading_count.setText(downNum + "");
        }

        //开启等待安装
        if (homeGameAdapter_hot != null) {
            homeGameAdapter_hot.start();
            homeGameAdapter_hot.State();
        }
        if (homeGameAdapter_new != null) {
            homeGameAdapter_new.start();
            homeGameAdapter_new.State();
        }
        if (homeGameAdapter_jp != null) {
            homeGameAdapter_jp.start();
            homeGameAdapter_jp.State();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        //下载数量监听解绑
        DownloadManager.getInstance().deletenumObserver(this);
        //停止等待安装
        if (homeGameAdapter_jp != null) {
            homeGameAdapter_jp.delete();
        }
        if (homeGameAdapter_new != null) {
            homeGameAdapter_new.delete();
        }
        if (homeGameAdapter_hot != null) {
            homeGameAdapter_hot.delete();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregistered only on destroy, not on pause, so refresh events still reload the lists
        // while the fragment is paused but alive.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //监听下载数量
    @Override
    public void onDownloadnumChanged(int downnum) {
        // Applies the same visibility rule as onResume to each count pushed by DownloadManager.
        if (downnum == 0) {
            downloading_count.setVisibility(View.GONE);
        } else {
            downloading_count.setVisibility(View.VISIBLE);
            downloading_count.setText(downnum + "");
        }
    }
}
