/*
 * Creates a MyGameHolder_ViewBinding for the target holder and source, and returns it as the
 * Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGameHolder_ViewBinder implements ViewBinder<MyGameHolder> {
  @Override public Unbinder bind(Finder finder, MyGameHolder target, Object source) {
    return new MyGameHolder_ViewBinding<>(target, finder, source);
  }
}
