/*
 * Looks up tv_name and tv_discount in source and stores them in the SearchHolder fields, failing
 * when either is missing or not a TextView. unbind clears both fields and the target, and throws
 * if called a second time.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class SearchHolder_ViewBinding<T extends SearchHolder> implements Unbinder {
  protected T target;

  public SearchHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDiscount = null;

    this.target = null;
  }
}
