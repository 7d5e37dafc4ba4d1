/*
 * Fills ModifySexActivity's view fields from its layout, including both check boxes, and routes
 * clicks on back and ok to the single onClick(View), which branches on the id; unbind clears the
 * fields and listeners. Binding happens before initView reads the boxes, so their fields are set
 * when the initial check state is applied. Every id is required, and a second unbind throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class ModifySexActivity_ViewBinding<T extends ModifySexActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listeners; the check box listeners set in initView
   * are not removed here.
   */
  private View view2131230840;

  private View view2131231847;

  public ModifySexActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131231847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes get no click listener here; their change listeners are added by the activity
    // itself.
    target.checkBoy = finder.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = finder.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.ok = null;
    target.checkBoy = null;
    target.checkGirl = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131231847.setOnClickListener(null);
    view2131231847 = null;

    this.target = null;
  }
}
