/*
 * Butter Knife entry point that creates a GiftHolder_ViewBinding for the holder and source and
 * returns it as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftHolder_ViewBinder implements ViewBinder<GiftHolder> {
  @Override public Unbinder bind(Finder finder, GiftHolder target, Object source) {
    return new GiftHolder_ViewBinding<>(target, finder, source);
  }
}
