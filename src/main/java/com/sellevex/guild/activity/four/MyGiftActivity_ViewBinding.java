/*
 * Finds the gift screen's views in the given source through Butter Knife's Finder, casts each to
 * its widget type and assigns it to the target activity's fields, and routes clicks on the back
 * view to the target's no-argument onClick. The back view is also kept here so that unbind can
 * detach its listener. The constructor binds and unbind undoes that once; a second unbind throws
 * IllegalStateException because target is then null.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.sellevex.guild.view.CustomSwipeListView;
import com.mc.developmentkit.views.SpringView;

public class MyGiftActivity_ViewBinding<T extends MyGiftActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so that unbind can clear its click listener; the target's own back
   * field is nulled separately.
   */
  private View view2131230840;

  public MyGiftActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    // DebouncingOnClickListener ignores further clicks for a short time after one is handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.listViewMyGift = finder.findRequiredViewAsType(source, R.id.listView_my_gift, "field 'listViewMyGift'", CustomSwipeListView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.errorText = null;
    target.errorLayout = null;
    target.listViewMyGift = null;
    target.springview = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    this.target = null;
  }
}
