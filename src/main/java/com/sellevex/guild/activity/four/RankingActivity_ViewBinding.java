/*
 * Wires RankingActivity's views. The constructor looks up each view by id, casts it to the field's
 * type and assigns it. It also hooks the back view to target.onClick() through a debouncing
 * listener. unbind nulls every field and removes that listener. The constructor must run before
 * the activity uses the fields, and unbind may run once, since a second call throws.
 */
package com.sellevex.guild.activity.four;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener after target.back has been cleared.
   */
  private View view2131230840;

  /**
   * target is final so the anonymous click listener can call it.
   */
  public RankingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Looked up once as a plain View because it serves both as a field and as the click source;
    // the description names both for the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Four tab buttons, their group, the line image and the pager; each lookup throws if its id is
    // missing or has another type.
    target.btnTuijian = finder.findRequiredViewAsType(source, R.id.btn_tuijian, "field 'btnTuijian'", RadioButton.class);
    target.btnNew = finder.findRequiredViewAsType(source, R.id.btn_new, "field 'btnNew'", RadioButton.class);
    target.btnHot = finder.findRequiredViewAsType(source, R.id.btn_hot, "field 'btnHot'", RadioButton.class);
    target.btnDown = finder.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", RadioButton.class);
    target.btnGroup = finder.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = finder.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.btnTuijian = null;
    target.btnNew = null;
    target.btnHot = null;
    target.btnDown = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;

    // Clears the click listener through the stored view, because the field was already set to null
    // above.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    // Nulling target makes any later unbind call throw.
    this.target = null;
  }
}
