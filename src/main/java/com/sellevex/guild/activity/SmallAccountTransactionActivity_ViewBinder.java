/*
 * Supplies the binding for SmallAccountTransactionActivity: bind constructs a
 * SmallAccountTransactionActivity_ViewBinding for the given target, finder and source and returns
 * it as the Unbinder.
 */
package com.sellevex.guild.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SmallAccountTransactionActivity_ViewBinder implements ViewBinder<SmallAccountTransactionActivity> {
  @Override
  public Unbinder bind(Finder finder, SmallAccountTransactionActivity target, Object source) {
    return new SmallAccountTransactionActivity_ViewBinding<>(target,finder,source);
  }
}
