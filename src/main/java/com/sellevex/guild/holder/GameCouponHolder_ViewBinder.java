/*
 * Lets ButterKnife's ViewBinder interface bind a GameCouponHolder by building a
 * GameCouponHolder_ViewBinding for it.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCouponHolder_ViewBinder implements ViewBinder<GameCouponHolder> {
  @Override
  public Unbinder bind(Finder finder, GameCouponHolder target, Object source) {
    return new GameCouponHolder_ViewBinding<>(target, finder, source);
  }
}
