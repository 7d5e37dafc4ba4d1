/*
 * Binds the gift list layout's views into GiftListActivity's fields and makes the back view call
 * the target's parameterless onClick. unbind reverses this once and throws on a repeat call.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GiftListActivity_ViewBinding<T extends GiftListActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  public GiftListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target's onClick takes no argument.
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.llError = finder.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.list = null;
    target.llError = null;

    // Detaching the listener releases its captured target before the view reference is cleared.
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
