/*
 * Assigns JiFenguideActivity's tou, back, title and webview fields from its layout and sends back
 * taps to target.onClick. The constructor fails if any required id is missing. Only back gets a
 * listener, and unbind clears the fields and detaches that listener once.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class JiFenguideActivity_ViewBinding<T extends JiFenguideActivity> implements Unbinder {
  protected T target;

  private View backView;

  public JiFenguideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call passes no view, so the target's onClick must take no parameters.
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.webview = null;

    // Removing the listener drops the anonymous class holding target, so the back view no longer
    // references the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
