/*
 * Assigns InformationActivityDet's view fields from its layout and sends back and share taps to
 * target.onClick. Each id is required, so a missing view makes the constructor fail. The back and
 * share views are kept so that unbind can remove their listeners. unbind then nulls every field
 * and throws if it is called again.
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

public class InformationActivityDet_ViewBinding<T extends InformationActivityDet> implements Unbinder {
  protected T target;

  private View backView;

  private View shareView;

  public InformationActivityDet_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    View view;
    // Back needs both a field and a listener, so the raw View is fetched, cast for the field, and
    // kept in backView for unbind.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so rapid double taps call onClick only once.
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
    // Once bindings are cleared, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.informationWebview = null;
    target.con = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop referencing the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
