/*
 * Butterknife's entry point for FullCouponAdapter.ViewHolder: bind creates a ViewBinding that
 * fills the holder's annotated views from the given source.
 */
package com.sellevex.guild.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponAdapter$ViewHolder_ViewBinder implements ViewBinder<FullCouponAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FullCouponAdapter.ViewHolder target, Object source) {
    return new FullCouponAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
