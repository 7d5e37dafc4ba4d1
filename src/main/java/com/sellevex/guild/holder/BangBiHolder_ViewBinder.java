/*
 * Returns a new BangBiHolder_ViewBinding for the given holder, finder and source when the holder
 * is bound.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BangBiHolder_ViewBinder implements ViewBinder<BangBiHolder> {
  @Override public Unbinder bind(Finder finder, BangBiHolder target, Object source) {
    return new BangBiHolder_ViewBinding<>(target, finder, source);
  }
}
