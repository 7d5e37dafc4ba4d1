/*
 * Binder entry point that wires views into a RegisterPhoneActivity by creating a
 * RegisterPhoneActivity_ViewBinding for the given finder and source.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterPhoneActivity_ViewBinder implements ViewBinder<RegisterPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterPhoneActivity target, Object source) {
    return new RegisterPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
