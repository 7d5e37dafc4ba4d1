/*
 * Lets ButterKnife's ViewBinder interface bind a GameDetQufuHolder by building a
 * GameDetQufuHolder_ViewBinding for it.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetQufuHolder_ViewBinder implements ViewBinder<GameDetQufuHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetQufuHolder target, Object source) {
    return new GameDetQufuHolder_ViewBinding<>(target, finder, source);
  }
}
