/*
 * Looks up the invitation screen's views in the source through Butter Knife's Finder and stores
 * them, cast to their widget types, in the target activity's fields. Clicks on the back view go to
 * the target's no-argument onClick. Only the back view is remembered here, because it is the one
 * view with a listener to remove. unbind reverses the binding once; calling it again throws
 * because target has been cleared.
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

public class MyInvitationActivity_ViewBinding<T extends MyInvitationActivity> implements Unbinder {
  protected T target;

  private View view2131230840;

  public MyInvitationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The back view is fetched as a plain View first, so that the same instance can be cast into
    // the field and also given the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ptb = finder.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
    target.ren = finder.findRequiredViewAsType(source, R.id.ren, "field 'ren'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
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
    target.ptb = null;
    target.ren = null;
    target.listview = null;
    target.errorText = null;
    target.errorLayout = null;

    // Removing the listener stops the view from holding the anonymous listener after unbinding,
    // since that listener references target.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    this.target = null;
  }
}
