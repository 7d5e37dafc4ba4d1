/*
 * Looks up the account, time and qian TextViews in the source by resource id and assigns them to
 * MyYaoqingHolder's fields; unbind nulls those fields and the target. A missing or mistyped view
 * makes the Finder throw, and a second unbind throws because target is already null.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class MyYaoqingHolder_ViewBinding<T extends MyYaoqingHolder> implements Unbinder {
  protected T target;

  public MyYaoqingHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.qian = finder.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.account = null;
    target.time = null;
    target.qian = null;

    this.target = null;
  }
}
