/*
 * Supplies UnBindPhoneActivity's binding: bind constructs an UnBindPhoneActivity_ViewBinding for
 * the target, finder and source and returns it as the Unbinder.
 */
package com.sellevex.guild.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnBindPhoneActivity_ViewBinder implements ViewBinder<UnBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, UnBindPhoneActivity target, Object source) {
    return new UnBindPhoneActivity_ViewBinding<>(target,finder,source);
  }
}
