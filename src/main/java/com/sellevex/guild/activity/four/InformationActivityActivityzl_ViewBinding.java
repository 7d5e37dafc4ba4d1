/*
 * Fills InformationActivityActivityzl's view fields from its layout and sends back and share taps
 * to target.onClick. The constructor looks up each id and fails if a required view is absent. It
 * keeps the back and share views so that unbind can detach their listeners. unbind clears every
 * field and may run only once.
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

public class InformationActivityActivityzl_ViewBinding<T extends InformationActivityActivityzl> implements Unbinder {
  protected T target;

  private View backView;

  private View shareView;

  public InformationActivityActivityzl_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    View view;
    // This view needs both a field and a listener, so it is fetched as a plain View, cast for the
    // field, and kept in backView for unbind.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.informationWebview = finder.findRequiredViewAsType(source, R.id.information_webview, "field 'informationWebview'", WebView.class);
    target.con = finder.findRequiredViewAsType(source, R.id.con, "field 'con'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.informationWebview = null;
    target.con = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
