/*
 * Creates a ForgetPassTwoFragment_ViewBinding for the target, which finds its views in the source
 * through the finder, and returns it as the Unbinder.
 */
package com.sellevex.guild.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPassTwoFragment_ViewBinder implements ViewBinder<ForgetPassTwoFragment> {
  @Override
  public Unbinder bind(Finder finder, ForgetPassTwoFragment target, Object source) {
    return new ForgetPassTwoFragment_ViewBinding<>(target, finder, source);
  }
}
