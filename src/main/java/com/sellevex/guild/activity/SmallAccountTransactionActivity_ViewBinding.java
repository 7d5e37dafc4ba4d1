/*
 * Binds the activity's webview field to R.id.webview when constructed and clears it on unbind.
 * unbind nulls target, so it may run once; a second call throws IllegalStateException.
 */
package com.sellevex.guild.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class SmallAccountTransactionActivity_ViewBinding<T extends SmallAccountTransactionActivity> implements Unbinder {
  protected T target;

  public SmallAccountTransactionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a WebView.
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
