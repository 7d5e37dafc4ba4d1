/*
 * Binds MakeappointmentActivity's fields to views in its layout and routes back-button clicks to
 * its onClick method; unbind reverses this. The constructor must run after the layout is set,
 * because every lookup is required and the finder throws on a missing id. After unbind the
 * target's view fields are null, and a second unbind throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class MakeappointmentActivity_ViewBinding<T extends MakeappointmentActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can detach its listener after the target's field has been
   * nulled.
   */
  private View view2131230840;

  public MakeappointmentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    // The debouncing listener drops repeat clicks posted before the first one is processed, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.list = null;
    target.errorText = null;
    target.errorLayout = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    this.target = null;
  }
}
