/*
 * Builds the home screen fragment. After binding views, it sets up a fading title bar, a
 * pull-to-refresh container and a three-tab ranking pager, then requests banner images and a
 * hot-game list over HTTP. Both replies arrive at Handler fields, which parse the JSON with Gson
 * and fill the banner or a horizontal RecyclerView, falling back to an error label on failure.
 * Pull-to-refresh posts an EventBus event and re-requests the hot list, and refreshList receives
 * events while registered between onResume and onDestroy. setRankingBarType and the page-change
 * listener keep the tab styling and the pager's current page in step, while menu taps open
 * activities and send users with no login to LoginActivity for the gated entries.
 */
package com.sellevex.guild.Fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.GlideImageLoader;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.GameHotBean;
import com.sellevex.bean.JumpPagerEventBean;
import com.sellevex.bean.RefreshEventBean;
import com.sellevex.bean.TopTuBean;
import com.sellevex.guild.Fragment.home.Home_Information.HomeInformationPagerAdapter;
import com.sellevex.guild.Fragment.home.Home_Ranking.HomeRankingPagerAdapter;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.FullCouponActivity;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.ChongActivity;
import com.sellevex.guild.activity.four.ClassificationActivit;
import com.sellevex.guild.activity.four.DownloadActivity;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.MakeappointmentActivity;
import com.sellevex.guild.activity.four.RankingActivity;
import com.sellevex.guild.activity.four.SearchActivity;
import com.sellevex.guild.activity.four.StartServerActivity;
import com.sellevex.guild.adapter.HomeGiftGridViewAdapter;
import com.sellevex.guild.adapter.HomeHotGameRecyclerAdapter;
import com.sellevex.guild.view.CustomViewPager;
import com.sellevex.guild.view.NotifyingScrollView;
import com.google.gson.Gson;
import com.ledong.lib.leto.Leto;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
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

public class HomeNew extends Fragment {
    @BindView(R.id.tou1)
    ImageView tou1;

    @BindView(R.id.view_search)
    RelativeLayout viewSearch;

    @BindView(R.id.searchText)
    TextView searchText;

    @BindView(R.id.my_info)
    ImageView myInfo;

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;

    @BindView(R.id.logo1)
    RelativeLayout logo1;


    @BindView(R.id.title_download)
    ImageView titleDownload;
    //下载数量
    @BindView(R.id.downloading_count)
    TextView downloadingCount;

    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.home_list_hotgame)
    RecyclerView homeListHotgame;

    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.scrollView)
    NotifyingScrollView scrollView;


    @BindView(R.id.error_layout)
    TextView errorLayout;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Prefix that both response handlers add to their Log.e tags.
     */
    private final String TAG = "HomeFragment";
    private ImageView imageView_MyInfo;
    @BindView(R.id.btn_ranking_zuixin)
    LinearLayout btnRankingZuixin;
    @BindView(R.id.btn_ranking_tuijian)
    LinearLayout btnRankingTuijian;
    @BindView(R.id.btn_ranking_remen)
    LinearLayout btnRankingRemen;
    @BindView(R.id.vp_ranking)
    CustomViewPager vpRanking;
    private HomeRankingPagerAdapter rankingPagerAdapter;
    private HomeInformationPagerAdapter informationPagerAdapter;
    @BindView(R.id.group_ranking)
    LinearLayout groupRanking;
    /**
     * These tab labels are looked up by hand in onCreateView rather than bound; setRankingBarType
     * restyles them, so they must be set before initView runs.
     */
    private TextView line_ranking_zuixinzl;
    private TextView line_ranking_tuijianzl;
    private TextView line_ranking_remenzl;
    private TextView line_ranking_xiazaizl;
    @BindView(R.id.line_ranking_zuixin)
    View lineRankingZuixin;
    @BindView(R.id.line_ranking_tuijian)
    View lineRankingTuijian;
    @BindView(R.id.line_ranking_remen)
    View lineRankingRemen;
    //更多
    @BindView(R.id.tv_bar_btn_more_hotgame)
    TextView tvBarBtnMorehotgame;

    //跳转的event总线
    private JumpPagerEventBean bean;
    /**
     * Replaced with a new list on each hot-game reply and handed to a new adapter.
     */
    private List<AppInfo> listGameInfos_hot;
    private HomeHotGameRecyclerAdapter homeHotGameRecyclerAdapter;
    @BindView(R.id.img_menu_bar_yuyue)
    ImageView imgMenuBaryuyue;
    @BindView(R.id.menu_bar_yuyue)
    LinearLayout menuBaryuyue;
    @BindView(R.id.img_menu_bar_kaifu)
    ImageView imgMenuBarKaifu;
    @BindView(R.id.menu_bar_kaifu)
    LinearLayout menuBarKaifu;
    @BindView(R.id.img_menu_bar_fenlei)
    ImageView imgMenuBarFenlei;
    @BindView(R.id.menu_bar_fenlei)
    LinearLayout menuBarFenlei;
    @BindView(R.id.img_menu_bar_chongzhi)
    ImageView imgMenuBarChongzhi;
    @BindView(R.id.menu_bar_chongzhi)
    LinearLayout menuBarChongzhi;
    @BindView(R.id.menu_bar_coupon)
    LinearLayout menuBarCoupon;
    @BindView(R.id.img_menu_bar_game)
    ImageView imgMenuBarGame;
    @BindView(R.id.menu_bar_game)
    LinearLayout menuBarGame;
    private HomeGiftGridViewAdapter homeGiftGridViewAdapter;
    /**
     * Shared by initView, which creates it fully transparent, and the scroll listener, which
     * raises its alpha; it must exist before any scroll event arrives.
     */
    private Drawable actionBarbackgroundDrawable;
    /**
     * Highlight and dimmed text colours, reloaded from resources on every setRankingBarType call.
     */
    private int juhuang;
    private int hui;
    private ImageView title_download;
    /**
     * Last parsed banner response; the banner click listener reads this field at click time to map
     * a position to a game id.
     */
    private TopTuBean topTuBean;

    /**
     * 刷新监听
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // Posts a refresh event with what 3, which this fragment's own refreshList ignores
            // because it handles only 1 and 2. It then re-requests the hot list and ends the
            // refresh animation at once, without waiting for the reply.
            RefreshEventBean bean = new RefreshEventBean();
            bean.what = 3;
            EventBus.getDefault().post(bean);
            getHotGame();
            springView.onFinishFreshAndLoad();
        }

        @Override
        public void onLoadmore() {

        }
    };
    /**
     * 滚动监听
     */
    private NotifyingScrollView.OnScrollChangedListener onScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void OnScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // Maps the scroll offset to the title background's alpha, with t clamped to 0..header
            // height. For example, a height of 200 and t of 50 give a ratio of 0.25 and an alpha
            // of 63, while any t at or past 200 gives 255. With a zero height the float division
            // yields NaN, which the int cast turns into 0.
            final int headerHeight = topBar.getHeight();
            final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            final int newAlpha = (int) (ratio * 255);
            actionBarbackgroundDrawable.setAlpha(newAlpha);
        }
    };

    /**
     * 滚动排行榜切换监听
     */
    ViewPager.OnPageChangeListener onRackingPagerChangerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page positions 0..2 map to tab types 1..3; setRankingBarType restyles the labels and
            // sets the same page again.
            setRankingBarType(position + 1);
            // Passes the selected index on to the custom pager's resetHeight.
            vpRanking.resetHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with a null parent, so root layout attributes that need a parent are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_home_new, null);
        // Binding must come first: every BindView field is null until this call, and initView and
        // the response handlers use them.
        ButterKnife.bind(this, view);
        Utils.initActionBarPosition(getActivity(), tou1);

        bean = new JumpPagerEventBean();
        // Found before initView because setRacking leads to setRankingBarType(1), which
        // dereferences all three labels.
        line_ranking_tuijianzl = (TextView) view.findViewById(R.id.line_ranking_tuijianzl);
        line_ranking_remenzl = (TextView) view.findViewById(R.id.line_ranking_remenzl);
        line_ranking_zuixinzl = (TextView) view.findViewById(R.id.line_ranking_zuixinzl);
        initView();
        // Both requests are asynchronous; their results arrive later in bannerHandler and
        // hotHandler.
        getBanner();
        getHotGame();
        return view;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // A colour resource gives a drawable whose alpha the scroll listener can change; starting
        // at 0 leaves the title transparent until the page scrolls.
        actionBarbackgroundDrawable = ContextCompat.getDrawable(x.app(), R.color.qianhui);
        actionBarbackgroundDrawable.setAlpha(0);
        title.setBackgroundDrawable(actionBarbackgroundDrawable);
        scrollView.setOnScrollChangedListener(onScrollChangedListener);

        // With a DefaultHeader in FOLLOW mode, pulling down calls onFreshListener.onRefresh.
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(onFreshListener);

        setRacking();
    }

    /**
     * 排行榜分页器
     */
    private void setRacking() {
        // The adapter gets the pager itself along with the child fragment manager, so its pages
        // are owned by this fragment.
        rankingPagerAdapter = new HomeRankingPagerAdapter(getChildFragmentManager(), vpRanking);
        vpRanking.setAdapter(rankingPagerAdapter);
        vpRanking.addOnPageChangeListener(onRackingPagerChangerListener);
        vpRanking.setCurrentItem(0);
        // Called directly so the first tab is styled and the pager height is reset at startup,
        // without relying on setCurrentItem(0) to fire the listener.
        onRackingPagerChangerListener.onPageSelected(0);
    }

    /**
     * 设置排行榜分页器底部指示的切换
     *
     * @param type
     */
    private void setRankingBarType(int type) {
        // Each case highlights one label with the btn_newhome_more background and the juhuang
        // colour, dims the other two, and moves the pager to type minus one; any type outside 1..3
        // changes nothing.
        switch (type) {
            case 1:
                //最新
                juhuang = x.app().getResources().getColor(R.color.juhuang);
                hui = x.app().getResources().getColor(R.color.zi_hui);
                line_ranking_zuixinzl.setBackgroundResource(R.drawable.btn_newhome_more);
                line_ranking_zuixinzl.setTextColor(juhuang);
                line_ranking_tuijianzl.setBackgroundResource(R.drawable.btn_newhome_morezl);
                line_ranking_tuijianzl.setTextColor(hui);
                line_ranking_remenzl.setBackgroundResource(R.drawable.btn_newhome_morezl);
                line_ranking_remenzl.setTextColor(hui);

                vpRanking.setCurrentItem(0);
                break;
            case 2:
                //推荐
                juhuang = x.app().getResources().getColor(R.color.juhuang);
                hui = x.app().getResources().getColor(R.color.zi_hui);
                line_ranking_zuixinzl.setBackgroundResource(R.drawable.btn_newhome_morezl);
                line_ranking_zuixinzl.setTextColor(hui);
                line_ranking_tuijianzl.setBackgroundResource(R.drawable.btn_newhome_more);
                line_ranking_tuijianzl.setTextColor(juhuang);
                line_ranking_remenzl.setBackgroundResource(R.drawable.btn_newhome_morezl);
                line_ranking_remenzl.setTextColor(hui);

                vpRanking.setCurrentItem(1);
                break;
            case 3:
                //下载
                juhuang = x.app().getResources().getColor(R.color.juhuang);
                hui = x.app().getResources().getColor(R.color.zi_hui);
                line_ranking_zuixinzl.setBackgroundResource(R.drawable.btn_newhome_morezl);
                line_ranking_zuixinzl.setTextColor(hui);
                line_ranking_tuijianzl.setBackgroundResource(R.drawable.btn_newhome_morezl);
                line_ranking_tuijianzl.setTextColor(hui);
                line_ranking_remenzl.setBackgroundResource(R.drawable.btn_newhome_more);
                line_ranking_remenzl.setTextColor(juhuang);

                vpRanking.setCurrentItem(2);
                break;

        }
    }

    @Subscribe
    public void refreshList(RefreshEventBean bean) {
        // Runs for RefreshEventBean posts while registered. Values 1 and 2 both reload the hot
        // list, and any other value, including the 3 posted by onRefresh, is ignored.
        switch (bean.what) {
            case 1:
                getHotGame();
                break;
            case 2:
                getHotGame();
                break;
        }
    }

    @OnClick({R.id.btn_ranking_zuixin, R.id.btn_ranking_tuijian, R.id.btn_ranking_remen,R.id.menu_bar_yuyue,R.id.menu_bar_kaifu,R.id.menu_bar_fenlei,R.id.menu_bar_chongzhi,R.id.menu_bar_coupon,R.id.menu_bar_game,R.id.tv_bar_btn_more_hotgame,R.id.view_search,R.id.my_info,R.id.title_download})
    public void onClick(View v) {
        // Ranking tab taps go through setRankingBarType, which moves the pager; the page-change
        // listener then restyles the tabs and resets the height.
        switch (v.getId()) {
            case R.id.btn_ranking_zuixin:
                setRankingBarType(1);
                break;
            case R.id.btn_ranking_tuijian:
                setRankingBarType(2);
                break;
            case R.id.btn_ranking_remen:
                setRankingBarType(3);
                break;
            case R.id.menu_bar_yuyue:
                //预约
                getActivity().startActivity(new Intent(getActivity(), MakeappointmentActivity.class));
                break;
            case R.id.menu_bar_kaifu:
                //开服
                getActivity().startActivity(new Intent(getActivity(), StartServerActivity.class));
                break;
            case R.id.menu_bar_fenlei:
                //分类
                getActivity().startActivity(new Intent(getActivity(), ClassificationActivit.class));
                break;
            case R.id.menu_bar_chongzhi:
                //充值
                if (Utils.getLoginUser()!=null){
                    getActivity().startActivity(new Intent(getActivity(), ChongActivity.class));

                }else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));

                }
                break;
            case R.id.menu_bar_coupon:
                //优惠券
                if (Utils.getLoginUser()!=null){
                    getActivity().startActivity(new Intent(getActivity(), FullCouponActivity.class));

                }else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));

                }
                break;
            case R.id.menu_bar_game:
                //游戏中心
                if (Utils.getLoginUser()!=null){
                    Leto.getInstance().startGameCenter(getActivity());

                }else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));

                }
                break;
            case R.id.tv_bar_btn_more_hotgame:
                //更多热门排行
                Intent intent = new Intent(this.getActivity(), RankingActivity.class);
                intent.putExtra("type", 4);
                this.getActivity().startActivity(intent);
                break;
            case R.id.view_search:
                //点击搜索栏跳转到搜索界面
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.my_info:
                //跳转到我的界面
                ((MainActivity) getActivity()).rb_mcenter.setChecked(true);

                break;
            case R.id.title_download:
                //跳转到下载界面
                HomeNew.this.startActivity(new Intent(HomeNew.this.getActivity(), DownloadActivity.class));
                break;
        }
    }

//请求TOP图片
    private void getBanner() {
        // Only a version parameter is sent; the reply is delivered to bannerHandler.
        Map<String, String> publicParams = new HashMap<>();
        publicParams.put("version", "1");
        HttpCom.POST(bannerHandler, "http://api.example/app.php/Adv/get_slider", publicParams, false);
    }

    /**
     * 热门游戏
     */
    private void getHotGame() {
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "5");
        map.put("version", "1");
        // The account is added only when a user is logged in; otherwise the request is sent
        // without it.
        if (Utils.getLoginUser() != null) {
            map.put("account", Utils.getLoginUser().account);
        }
        // The reply goes to hotHandler, which rebuilds the list and adapter.
        HttpCom.POST(hotHandler, "https://api.example/app.php/game/get_game_rank_lists", map, false);
    }

    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled, and it carries the JSON reply text in msg.obj. Any other
            // value leaves the banner as it was, and so does any parse or lookup exception, which
            // is only logged.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG + "请求轮播图返回的数据", msg.obj.toString());
                        topTuBean = new Gson().fromJson(msg.obj.toString(), TopTuBean.class);
                        // Code 200 means success; any other code is turned into toast text by
                        // ErrorCodeUtils.
                        if (topTuBean.getCode() == 200) {
                            List<String> images = new ArrayList<>();
                            // Collects each entry's image URL in list order, so a banner position
                            // indexes the same entry in topTuBean.getData().
                            for (int i = 0; i < topTuBean.getData().size(); i++) {
                                images.add(topTuBean.getData().get(i).getData());
                            }
                            //轮播图点击事件
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Entries with an empty or null game id do nothing on click;
                                    // the others open GameDetActivity with that id.
                                    if (!TextUtils.isEmpty(topTuBean.getData().get(position).getGame_id())) {
                                        Intent intentGameDet = new Intent(getActivity(), GameDetActivity.class);
                                        intentGameDet.putExtra("id", topTuBean.getData().get(position).getGame_id());
                                        getActivity().startActivity(intentGameDet);
                                    }
                                }
                            });
                            // The loader and images are set before start, which displays them.
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(images);
                            banner.start();
                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(topTuBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e(TAG + "轮播图返回的数据异常", e.toString());
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Checked first because onResume runs on every return to the fragment, and EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    Handler hotHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is a reply to parse; what 2 shows the error label without parsing anything.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG + "热门游戏列表返回数据：", msg.obj.toString());
                        GameHotBean bean = new Gson().fromJson(msg.obj.toString(), GameHotBean.class);
                        // Replaced on every reply, so entries from an earlier response are not
                        // carried into the new adapter.
                        listGameInfos_hot = new ArrayList<>();
                        if (bean.getCode() == 200) {
                            errorLayout.setVisibility(View.GONE);
                            homeListHotgame.setVisibility(View.VISIBLE);
                            for (int i = 0; i < bean.getData().size(); i++) {
                                AppInfo info = new AppInfo();
                                // Integer.valueOf throws NumberFormatException on a non-numeric id
                                // or download count; the catch below then hides the list and shows
                                // the error label.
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
                                listGameInfos_hot.add(info);

                            }
                            // A new adapter and a one-row horizontal grid are installed on every
                            // successful reply. Nested scrolling is turned off so the RecyclerView
                            // does not take part in nested scrolling with its scrolling parents.
                            homeHotGameRecyclerAdapter = new HomeHotGameRecyclerAdapter(getActivity());
                            homeListHotgame.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
                            homeListHotgame.setAdapter(homeHotGameRecyclerAdapter);
                            homeListHotgame.setNestedScrollingEnabled(false);
                            homeHotGameRecyclerAdapter.setData(listGameInfos_hot);
                        } else {
                            // For a code other than 200, the list is hidden, the error label is
                            // shown and the code's text is toasted.
                            errorLayout.setVisibility(View.VISIBLE);
                            homeListHotgame.setVisibility(View.GONE);
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(bean.getCode()));
                        }
                    } catch (Exception e) {
                        errorLayout.setVisibility(View.VISIBLE);
                        homeListHotgame.setVisibility(View.GONE);
                        Log.e(TAG + "热门游戏数据异常：", e.toString());
                    }
                    break;
                case 2:
                    errorLayout.setVisibility(View.VISIBLE);
                    homeListHotgame.setVisibility(View.GONE);

                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onPause, so the fragment keeps receiving refresh events
        // while paused and after its view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
