/*
 * ButterKnife entry point for the coupon list's view holder: bind hands the holder and the view
 * source to a new binding object, which performs the view lookups and later unbinds them.
 */
package com.sellevex.guild.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponIncalidAdapter$ViewHolder_ViewBinder implements ViewBinder<FullCouponIncalidAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final FullCouponIncalidAdapter.ViewHolder target, Object source) {
    return new FullCouponIncalidAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
