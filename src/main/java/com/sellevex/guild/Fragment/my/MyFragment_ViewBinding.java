/*
 * Wires a MyFragment instance to its inflated layout: the constructor looks up each required view
 * by resource id, casts it into the matching field of the target, and attaches debounced click
 * listeners that forward to the target's onClick or onViewClicked. Views that carry a listener are
 * also kept in private fields so that unbind can later detach those listeners. The layout must
 * already exist when the constructor runs. unbind may be called only once; a second call throws
 * because target has already been set to null.
 */
package com.sellevex.guild.Fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.sellevex.guild.view.WaveView;

/**
 * T is bounded by MyFragment, so any subclass of it can be bound through this class.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each private View field below keeps a clickable view found in the constructor, only so that
   * unbind can clear its listener after the target's own fields have been nulled.
   */
  private View qiandaoView;

  private View settingView;

  private View weidengluView;

  private View meCoreView;

  private View btnKefuView;

  private View btnLlMyChongzhiView;

  private View btnLlMyGameView;

  private View btnllmyCouponView;

  private View btnLlMyShoucangView;

  private View btnLlMyGiftView;

  private View btnLlMyPinglunView;

  private View btnLlYaoqingView;

  private View btnLlMyyaoqingView;

  /**
   * findRequiredView and findRequiredViewAsType throw, naming the quoted field, when an id is
   * absent from source. A layout that drops any of these ids therefore fails construction instead
   * of leaving a null field. The quoted descriptions serve only that error message.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the target
    // field, remembered for unbind, then given its listener.
    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
    target.qiandao = finder.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    qiandaoView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and no private copy, so unbind only nulls their target
    // field.
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.touxiang = finder.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.weidenglu, "field 'weidenglu' and method 'onClick'");
    target.weidenglu = finder.castView(view, R.id.weidenglu, "field 'weidenglu'", RelativeLayout.class);
    weidengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yidenglu = finder.findRequiredViewAsType(source, R.id.yidenglu, "field 'yidenglu'", RelativeLayout.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.ptb = finder.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
    view = finder.findRequiredView(source, R.id.me_core, "field 'meCore' and method 'onClick'");
    target.meCore = finder.castView(view, R.id.me_core, "field 'meCore'", LinearLayout.class);
    meCoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleLeft = finder.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onClick'");
    target.btnKefu = finder.castView(view, R.id.btn_kefu, "field 'btnKefu'", RelativeLayout.class);
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zz = finder.findRequiredViewAsType(source, R.id.zz, "field 'zz'", TextView.class);
    target.imgVipLev = finder.findRequiredViewAsType(source, R.id.img_vip_lev, "field 'imgVipLev'", ImageView.class);
    target.layoutPTB = finder.findRequiredViewAsType(source, R.id.layout_PTB, "field 'layoutPTB'", LinearLayout.class);
    // From here on the clickable rows forward to onViewClicked instead of onClick. The target
    // tells them apart by the clicked view it receives.
    view = finder.findRequiredView(source, R.id.btn_ll_my_chongzhi, "field 'btnLlMyChongzhi' and method 'onViewClicked'");
    target.btnLlMyChongzhi = finder.castView(view, R.id.btn_ll_my_chongzhi, "field 'btnLlMyChongzhi'", LinearLayout.class);
    btnLlMyChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll_my_game, "field 'btnLlMyGame' and method 'onViewClicked'");
    target.btnLlMyGame = finder.castView(view, R.id.btn_ll_my_game, "field 'btnLlMyGame'", LinearLayout.class);
    btnLlMyGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll_my_Coupon, "field 'btnllmyCoupon' and method 'onViewClicked'");
    target.btnllmyCoupon = finder.castView(view, R.id.btn_ll_my_Coupon, "field 'btnllmyCoupon'", LinearLayout.class);
    btnllmyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll_my_shoucang, "field 'btnLlMyShoucang' and method 'onViewClicked'");
    target.btnLlMyShoucang = finder.castView(view, R.id.btn_ll_my_shoucang, "field 'btnLlMyShoucang'", LinearLayout.class);
    btnLlMyShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll_my_gift, "field 'btnLlMyGift' and method 'onViewClicked'");
    target.btnLlMyGift = finder.castView(view, R.id.btn_ll_my_gift, "field 'btnLlMyGift'", LinearLayout.class);
    btnLlMyGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll_my_pinglun, "field 'btnLlMyPinglun' and method 'onViewClicked'");
    target.btnLlMyPinglun = finder.castView(view, R.id.btn_ll_my_pinglun, "field 'btnLlMyPinglun'", LinearLayout.class);
    btnLlMyPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll_yaoqing, "field 'btnLlYaoqing' and method 'onViewClicked'");
    target.btnLlYaoqing = finder.castView(view, R.id.btn_ll_yaoqing, "field 'btnLlYaoqing'", LinearLayout.class);
    btnLlYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll_myyaoqing, "field 'btnLlMyyaoqing' and method 'onViewClicked'");
    target.btnLlMyyaoqing = finder.castView(view, R.id.btn_ll_myyaoqing, "field 'btnLlMyyaoqing'", LinearLayout.class);
    btnLlMyyaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It clears all 25 bound fields on the target and removes the 13 click
   * listeners, so the views stop referring to these anonymous listeners and, through them, to the
   * target. Then it drops target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // After a completed unbind target is null, so a repeated call throws here before touching the
    // listener fields, which would otherwise already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.qiandao = null;
    target.setting = null;
    target.wave = null;
    target.toubu = null;
    target.touxiang = null;
    target.weidenglu = null;
    target.yidenglu = null;
    target.icon = null;
    target.nickName = null;
    target.ptb = null;
    target.meCore = null;
    target.tvTitleLeft = null;
    target.btnKefu = null;
    target.zz = null;
    target.imgVipLev = null;
    target.layoutPTB = null;
    target.btnLlMyChongzhi = null;
    target.btnLlMyGame = null;
    target.btnllmyCoupon = null;
    target.btnLlMyShoucang = null;
    target.btnLlMyGift = null;
    target.btnLlMyPinglun = null;
    target.btnLlYaoqing = null;
    target.btnLlMyyaoqing = null;

    // The listener views come from the private copies because the target fields were nulled just
    // above.
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    weidengluView.setOnClickListener(null);
    weidengluView = null;
    meCoreView.setOnClickListener(null);
    meCoreView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnLlMyChongzhiView.setOnClickListener(null);
    btnLlMyChongzhiView = null;
    btnLlMyGameView.setOnClickListener(null);
    btnLlMyGameView = null;
    btnllmyCouponView.setOnClickListener(null);
    btnllmyCouponView = null;
    btnLlMyShoucangView.setOnClickListener(null);
    btnLlMyShoucangView = null;
    btnLlMyGiftView.setOnClickListener(null);
    btnLlMyGiftView = null;
    btnLlMyPinglunView.setOnClickListener(null);
    btnLlMyPinglunView = null;
    btnLlYaoqingView.setOnClickListener(null);
    btnLlYaoqingView = null;
    btnLlMyyaoqingView.setOnClickListener(null);
    btnLlMyyaoqingView = null;

    // Cleared last, so the null check at the top also marks the whole teardown as done.
    this.target = null;
  }
}
