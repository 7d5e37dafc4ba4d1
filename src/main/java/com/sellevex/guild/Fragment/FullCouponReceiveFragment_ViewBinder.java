/*
 * Gives ButterKnife a factory for FullCouponReceiveFragment: bind returns a
 * FullCouponReceiveFragment_ViewBinding that assigns the fragment's view fields.
 */
package com.sellevex.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponReceiveFragment_ViewBinder implements ViewBinder<FullCouponReceiveFragment> {
  @Override
  public Unbinder bind(Finder finder, FullCouponReceiveFragment target, Object source) {
    return new FullCouponReceiveFragment_ViewBinding<>(target, finder, source);
  }
}
