/*
 * Creates a ForgetPassOneFragment_ViewBinding for the target, which looks up its views from the
 * source through the finder, and returns it as the Unbinder.
 */
package com.sellevex.guild.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPassOneFragment_ViewBinder implements ViewBinder<ForgetPassOneFragment> {
  @Override
  public Unbinder bind(Finder finder, ForgetPassOneFragment target, Object source) {
    return new ForgetPassOneFragment_ViewBinding<>(target, finder, source);
  }
}
