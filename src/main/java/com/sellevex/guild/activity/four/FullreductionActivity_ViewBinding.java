/*
 * Binds FullreductionActivity's title bar, list and error views from its layout and links the back
 * button to the activity's no-argument onClick(). Each view is required, so the layout must
 * contain all six ids. unbind() clears the fields, detaches the back listener and then clears the
 * target, after which a further call throws.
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

public class FullreductionActivity_ViewBinding<T extends FullreductionActivity> implements Unbinder {
  protected T target;

  private View backView;

  public FullreductionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Back is the only clickable binding, so it alone keeps a separate View reference for
    // unbinding.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The list and error views are bound as required even though the activity only touches the
    // title bar, so removing them from the layout breaks this screen.
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind() into an IllegalStateException instead of a
    // NullPointerException on backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.listview = null;
    target.errorText = null;
    target.errorLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last is what the check above relies on to detect a second call.
    this.target = null;
  }
}
