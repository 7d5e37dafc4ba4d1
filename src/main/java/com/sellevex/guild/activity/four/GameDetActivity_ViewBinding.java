/*
 * Wires the views of the game detail layout into fields of a GameDetActivity and undoes that
 * wiring. The constructor uses the Finder to look up each view by id in the source and stores it
 * in the matching target field. It also routes clicks on the back and down_manger views through a
 * debouncing listener to the target's onClick. It keeps the target and those two views so that
 * unbind can clear every field, detach both listeners and drop the target. Unbind may run only
 * once: a second call finds the target null and throws.
 */
package com.sellevex.guild.activity.four;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class GameDetActivity_ViewBinding<T extends GameDetActivity> implements Unbinder {
  /**
   * Held until unbind; after that, null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View backClickView;

  private View downMangerClickView;

  public GameDetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped view is
    // needed twice, for the cast field and for attaching the listener. The description string
    // names both uses in the failure raised when the id is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener suppresses a click that arrives right after another handled one, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the target's onClick can branch on its id, here
        // back or down_manger.
        target.onClick(clicked);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.down_manger, "field 'downManger' and method 'onClick'");
    target.downManger = finder.castView(view, R.id.down_manger, "field 'downManger'", ImageView.class);
    downMangerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each remaining lookup finds and casts in one step, so a missing id or a view of another type
    // fails here, at bind time, rather than later when the field is used.
    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.zhishu = finder.findRequiredViewAsType(source, R.id.zhishu, "field 'zhishu'", RelativeLayout.class);
    target.zhekou = finder.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
    target.btnJianjie = finder.findRequiredViewAsType(source, R.id.btn_jianjie, "field 'btnJianjie'", RadioButton.class);
    target.btnGift = finder.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", RadioButton.class);
    target.btnRebate = finder.findRequiredViewAsType(source, R.id.btn_rebate, "field 'btnRebate'", RadioButton.class);
    target.btnStartfu = finder.findRequiredViewAsType(source, R.id.btn_startfu, "field 'btnStartfu'", RadioButton.class);
    target.btnPinglun = finder.findRequiredViewAsType(source, R.id.btn_pinglun, "field 'btnPinglun'", RadioButton.class);
    target.btnGroup = finder.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = finder.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
    target.downloadingCount = finder.findRequiredViewAsType(source, R.id.downloading_count, "field 'downloadingCount'", TextView.class);
    target.fanli = finder.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", TextView.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.homeGameSize = finder.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.parentLayout = finder.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.layoutFanli = finder.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layoutFanli'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the fields and listeners have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to views of a layout that is being
    // torn down.
    target.tou = null;
    target.back = null;
    target.title = null;
    target.downManger = null;
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.zhishu = null;
    target.zhekou = null;
    target.btnJianjie = null;
    target.btnGift = null;
    target.btnRebate = null;
    target.btnStartfu = null;
    target.btnPinglun = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;
    target.downloadingCount = null;
    target.fanli = null;
    target.relativeLayout = null;
    target.homeGameSize = null;
    target.linearLayout = null;
    target.parentLayout = null;
    target.layoutFanli = null;

    // The listeners are removed before the views are dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable from the views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    downMangerClickView.setOnClickListener(null);
    downMangerClickView = null;

    // Nulling target last releases the activity and also arms the check at the top of this method.
    this.target = null;
  }
}
