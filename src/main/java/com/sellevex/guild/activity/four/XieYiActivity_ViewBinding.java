/*
 * Fills the `tou`, `back`, `title` and `webview` fields of `XieYiActivity` from `source` and
 * routes back clicks to its no-argument `onClick`. The back view is kept so `unbind` can remove
 * the listener. `unbind` nulls the fields and the target, so it works only once.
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

public class XieYiActivity_ViewBinding<T extends XieYiActivity> implements Unbinder {
  protected T target;

  /**
   * Back view held for clearing its listener in `unbind`.
   */
  private View view2131230840;

  public XieYiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // A required lookup, so the layout must contain the back id or binding fails.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument `onClick`; the clicked view is not passed on.
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` throws, because `target` is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.webview = null;

    // Removing the listener drops its reference to the activity.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    this.target = null;
  }
}
