/*
 * Lets ButterKnife's ViewBinder interface bind a GameDetailZixunHolder by building a
 * GameDetailZixunHolder_ViewBinding for it.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetailZixunHolder_ViewBinder implements ViewBinder<GameDetailZixunHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetailZixunHolder target, Object source) {
    return new GameDetailZixunHolder_ViewBinding<>(target, finder, source);
  }
}
