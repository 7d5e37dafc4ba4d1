/*
 * Binds the points screen's views from the source into the target activity's fields through Butter
 * Knife's Finder, casting each one to its widget type. Two views, back and fangfa, get debouncing
 * click listeners. Both listeners call the target's onClick(View) with the clicked view, so the
 * activity tells them apart by id. Both views are kept in fields for unbind, which nulls every
 * bound field, detaches both listeners and clears target. A second unbind throws
 * IllegalStateException.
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

public class MyJiFenActivity_ViewBinding<T extends MyJiFenActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next keep the back and fangfa views so that unbind can remove their click
   * listeners.
   */
  private View view2131230840;

  private View view2131231226;

  public MyJiFenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the activity's shared onClick branch on its id.
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.fangfa, "field 'fangfa' and method 'onClick'");
    target.fangfa = finder.castView(view, R.id.fangfa, "field 'fangfa'", TextView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.btnHq = finder.findRequiredViewAsType(source, R.id.btn_hq, "field 'btnHq'", RadioButton.class);
    target.btnSy = finder.findRequiredViewAsType(source, R.id.btn_sy, "field 'btnSy'", RadioButton.class);
    target.btnGroup = finder.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.jfViewpager = finder.findRequiredViewAsType(source, R.id.jf_viewpager, "field 'jfViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.fangfa = null;
    target.jifen = null;
    target.btnHq = null;
    target.btnSy = null;
    target.btnGroup = null;
    target.line = null;
    target.jfViewpager = null;

    // The listeners are removed through the views held here, because target's own fields were just
    // nulled.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;

    this.target = null;
  }
}
