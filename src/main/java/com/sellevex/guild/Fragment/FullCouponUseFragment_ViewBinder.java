/*
 * Gives ButterKnife a factory for FullCouponUseFragment: bind returns a
 * FullCouponUseFragment_ViewBinding that fills the fragment's view fields.
 */
package com.sellevex.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponUseFragment_ViewBinder implements ViewBinder<FullCouponUseFragment> {
  @Override
  public Unbinder bind(Finder finder, FullCouponUseFragment target, Object source) {
    return new FullCouponUseFragment_ViewBinding<>(target, finder, source);
  }
}
