/*
 * Gives ButterKnife a factory for FullCouponIncalidFragment: bind returns a
 * FullCouponIncalidFragment_ViewBinding that fills the fragment's view fields from source.
 */
package com.sellevex.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponIncalidFragment_ViewBinder implements ViewBinder<FullCouponIncalidFragment> {
  @Override
  public Unbinder bind(Finder finder, FullCouponIncalidFragment target, Object source) {
    return new FullCouponIncalidFragment_ViewBinding<>(target, finder, source);
  }
}
