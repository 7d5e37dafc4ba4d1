/*
 * Connects the HomeNew screen's views to its fields and routes their clicks to it. The constructor
 * looks up each view by resource id in source through the ButterKnife Finder and assigns it to a
 * field of target. For each clickable view it also installs a debouncing listener that forwards to
 * target.onClick. Those clickable views are kept in private fields of this binding, so unbind can
 * detach their listeners after target's own fields are cleared. The constructor must run before
 * unbind, and unbind works only once: a second call throws because target is null by then.
 */
package com.sellevex.guild.Fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.sellevex.guild.view.CustomViewPager;
import com.sellevex.guild.view.NotifyingScrollView;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

/**
 * T may be HomeNew or any subclass, so the same binding fills the inherited fields of a subclass
 * screen.
 */
public class HomeNew_ViewBinding<T extends HomeNew> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; that null is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * The binding keeps its own reference to this clickable view because unbind nulls
   * target.menuBarGame before removing listeners; every field ending in ClickView plays the same
   * role for its view.
   */
  private View menuBarGameClickView;

  private View menuBarChongzhiClickView;

  private View menuBarFenleiClickView;

  private View menuBarKaifuClickView;

  private View menuBaryuyueClickView;

  private View btnRankingZuixinClickView;

  private View btnRankingTuijianClickView;

  private View btnRankingRemenClickView;

  private View myInfoClickView;

  private View viewSearchClickView;

  private View titleDownloadClickView;

  private View tvBarBtnMorehotgameClickView;

  private View menuBarCouponClickView;

  /**
   * Every lookup here is required: a missing id or a view of an unexpected class makes Finder
   * throw, and the quoted description, such as "field 'imgMenuBarGame'", names the failing binding
   * in the message.
   */
  public HomeNew_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View, cast for the typed field,
    // stored in a ClickView field, then given a listener.
    View view;
    target.imgMenuBarGame = finder.findRequiredViewAsType(source, R.id.img_menu_bar_game, "field 'imgMenuBarGame'", ImageView.class);
    // The description names both the field and the onClick method, since one missing view breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.menu_bar_game, "field 'menuBarGame' and method 'onClick'");
    target.menuBarGame = finder.castView(view, R.id.menu_bar_game, "field 'menuBarGame'", LinearLayout.class);
    menuBarGameClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // handling has been posted back, so a fast double tap reaches onClick once. That suppression
    // is shared across all of these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, the same object as menuBarGame here, so one target.onClick
        // method serves every clickable view bound in this constructor.
        target.onClick(v);
      }
    });
    target.imgMenuBarChongzhi = finder.findRequiredViewAsType(source, R.id.img_menu_bar_chongzhi, "field 'imgMenuBarChongzhi'", ImageView.class);
    view = finder.findRequiredView(source, R.id.menu_bar_chongzhi, "field 'menuBarChongzhi' and method 'onClick'");
    target.menuBarChongzhi = finder.castView(view, R.id.menu_bar_chongzhi, "field 'menuBarChongzhi'", LinearLayout.class);
    menuBarChongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMenuBarFenlei = finder.findRequiredViewAsType(source, R.id.img_menu_bar_fenlei, "field 'imgMenuBarFenlei'", ImageView.class);
    view = finder.findRequiredView(source, R.id.menu_bar_fenlei, "field 'menuBarFenlei' and method 'onClick'");
    target.menuBarFenlei = finder.castView(view, R.id.menu_bar_fenlei, "field 'menuBarFenlei'", LinearLayout.class);
    menuBarFenleiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMenuBarKaifu = finder.findRequiredViewAsType(source, R.id.img_menu_bar_kaifu, "field 'imgMenuBarKaifu'", ImageView.class);
    view = finder.findRequiredView(source, R.id.menu_bar_kaifu, "field 'menuBarKaifu' and method 'onClick'");
    target.menuBarKaifu = finder.castView(view, R.id.menu_bar_kaifu, "field 'menuBarKaifu'", LinearLayout.class);
    menuBarKaifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other menu items, this container is bound before its icon image; the order does
    // not matter because each lookup searches source independently.
    view = finder.findRequiredView(source, R.id.menu_bar_yuyue, "field 'menuBaryuyue' and method 'onClick'");
    target.menuBaryuyue = finder.castView(view, R.id.menu_bar_yuyue, "field 'menuBaryuyue'", LinearLayout.class);
    menuBaryuyueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMenuBaryuyue = finder.findRequiredViewAsType(source, R.id.img_menu_bar_yuyue, "field 'imgMenuBaryuyue'", ImageView.class);
    // The list is only located here; its adapter and layout manager are not set by this binding.
    target.homeListHotgame = finder.findRequiredViewAsType(source, R.id.home_list_hotgame, "field 'homeListHotgame'", RecyclerView.class);
    // The lineRanking views are bound as plain View with no cast, so any widget class in the
    // layout is accepted for these ids.
    target.lineRankingZuixin = finder.findRequiredView(source, R.id.line_ranking_zuixin, "field 'lineRankingZuixin'");
    view = finder.findRequiredView(source, R.id.btn_ranking_zuixin, "field 'btnRankingZuixin' and method 'onClick'");
    target.btnRankingZuixin = finder.castView(view, R.id.btn_ranking_zuixin, "field 'btnRankingZuixin'", LinearLayout.class);
    btnRankingZuixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineRankingTuijian = finder.findRequiredView(source, R.id.line_ranking_tuijian, "field 'lineRankingTuijian'");
    view = finder.findRequiredView(source, R.id.btn_ranking_tuijian, "field 'btnRankingTuijian' and method 'onClick'");
    target.btnRankingTuijian = finder.castView(view, R.id.btn_ranking_tuijian, "field 'btnRankingTuijian'", LinearLayout.class);
    btnRankingTuijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineRankingRemen = finder.findRequiredView(source, R.id.line_ranking_remen, "field 'lineRankingRemen'");
    view = finder.findRequiredView(source, R.id.btn_ranking_remen, "field 'btnRankingRemen' and method 'onClick'");
    target.btnRankingRemen = finder.castView(view, R.id.btn_ranking_remen, "field 'btnRankingRemen'", LinearLayout.class);
    btnRankingRemenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupRanking = finder.findRequiredViewAsType(source, R.id.group_ranking, "field 'groupRanking'", LinearLayout.class);
    // The cast requires the layout to declare this project's CustomViewPager; a plain ViewPager at
    // this id would fail the bind.
    target.vpRanking = finder.findRequiredViewAsType(source, R.id.vp_ranking, "field 'vpRanking'", CustomViewPager.class);
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // The profile image is both a field and a click source, using the same fetch, cast, store and
    // listen sequence as the menu items.
    view = finder.findRequiredView(source, R.id.my_info, "field 'myInfo' and method 'onClick'");
    target.myInfo = finder.castView(view, R.id.my_info, "field 'myInfo'", ImageView.class);
    myInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.logo1 = finder.findRequiredViewAsType(source, R.id.logo1, "field 'logo1'", RelativeLayout.class);
    target.searchText = finder.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.imageView1 = finder.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onClick'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'", RelativeLayout.class);
    viewSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_download, "field 'titleDownload' and method 'onClick'");
    target.titleDownload = finder.castView(view, R.id.title_download, "field 'titleDownload'", ImageView.class);
    titleDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only located here; nothing in this binding writes its text.
    target.downloadingCount = finder.findRequiredViewAsType(source, R.id.downloading_count, "field 'downloadingCount'", TextView.class);
    target.topBar = finder.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // These three casts also check for specific widget classes, NotifyingScrollView, SpringView
    // and Banner, so a layout swap to stock widgets makes construction throw.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NotifyingScrollView.class);
    target.springView = finder.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = finder.findRequiredView(source, R.id.tv_bar_btn_more_hotgame, "field 'tvBarBtnMorehotgame' and method 'onClick'");
    target.tvBarBtnMorehotgame = finder.castView(view, R.id.tv_bar_btn_more_hotgame, "field 'tvBarBtnMorehotgame'", TextView.class);
    tvBarBtnMorehotgameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed as TextView even though the id reads like a layout, so the layout must declare a
    // TextView or subclass here.
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
    view = finder.findRequiredView(source, R.id.menu_bar_coupon, "field 'menuBarCoupon' and method 'onClick'");
    target.menuBarCoupon = finder.castView(view, R.id.menu_bar_coupon, "field 'menuBarCoupon'", LinearLayout.class);
    menuBarCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and checked first, so a second call fails fast with a clear
    // message instead of a NullPointerException on the ClickView fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these lets target outlive its views without holding the old hierarchy; target's
    // code must not touch these fields after unbind.
    target.imgMenuBarGame = null;
    target.menuBarGame = null;
    target.imgMenuBarChongzhi = null;
    target.menuBarChongzhi = null;
    target.imgMenuBarFenlei = null;
    target.menuBarFenlei = null;
    target.imgMenuBarKaifu = null;
    target.menuBarKaifu = null;
    target.menuBaryuyue = null;
    target.imgMenuBaryuyue = null;
    target.homeListHotgame = null;
    target.lineRankingZuixin = null;
    target.btnRankingZuixin = null;
    target.lineRankingTuijian = null;
    target.btnRankingTuijian = null;
    target.lineRankingRemen = null;
    target.btnRankingRemen = null;
    target.groupRanking = null;
    target.vpRanking = null;
    target.tou1 = null;
    target.myInfo = null;
    target.logo1 = null;
    target.searchText = null;
    target.imageView1 = null;
    target.viewSearch = null;
    target.titleDownload = null;
    target.downloadingCount = null;
    target.topBar = null;
    target.titleView = null;
    target.title = null;
    target.scrollView = null;
    target.springView = null;
    target.banner = null;
    target.tvBarBtnMorehotgame = null;
    target.errorLayout = null;
    target.menuBarCoupon = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping target
    // reachable and stops late clicks from calling onClick on a torn-down screen.
    menuBarGameClickView.setOnClickListener(null);
    menuBarGameClickView = null;
    menuBarChongzhiClickView.setOnClickListener(null);
    menuBarChongzhiClickView = null;
    menuBarFenleiClickView.setOnClickListener(null);
    menuBarFenleiClickView = null;
    menuBarKaifuClickView.setOnClickListener(null);
    menuBarKaifuClickView = null;
    menuBaryuyueClickView.setOnClickListener(null);
    menuBaryuyueClickView = null;
    btnRankingZuixinClickView.setOnClickListener(null);
    btnRankingZuixinClickView = null;
    btnRankingTuijianClickView.setOnClickListener(null);
    btnRankingTuijianClickView = null;
    btnRankingRemenClickView.setOnClickListener(null);
    btnRankingRemenClickView = null;
    myInfoClickView.setOnClickListener(null);
    myInfoClickView = null;
    viewSearchClickView.setOnClickListener(null);
    viewSearchClickView = null;
    titleDownloadClickView.setOnClickListener(null);
    titleDownloadClickView = null;
    tvBarBtnMorehotgameClickView.setOnClickListener(null);
    tvBarBtnMorehotgameClickView = null;
    menuBarCouponClickView.setOnClickListener(null);
    menuBarCouponClickView = null;

    // Nulled last so the check above sees it. The ClickView fields are already null at that point,
    // and a second call would have nothing valid to detach.
    this.target = null;
  }
}
