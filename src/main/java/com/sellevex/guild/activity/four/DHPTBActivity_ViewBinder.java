/*
 * Binds a DHPTBActivity by creating its binding; the returned Unbinder later releases its views
 * and listeners.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DHPTBActivity_ViewBinder implements ViewBinder<DHPTBActivity> {
  @Override
  public Unbinder bind(Finder finder, DHPTBActivity target, Object source) {
    return new DHPTBActivity_ViewBinding<>(target, finder, source);
  }
}
