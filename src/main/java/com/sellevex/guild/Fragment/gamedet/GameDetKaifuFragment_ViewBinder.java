/*
 * Lets ButterKnife's Finder-based binding create a GameDetKaifuFragment_ViewBinding for the
 * fragment, returned as the Unbinder that later clears its views.
 */
package com.sellevex.guild.Fragment.gamedet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetKaifuFragment_ViewBinder implements ViewBinder<GameDetKaifuFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetKaifuFragment target, Object source) {
    return new GameDetKaifuFragment_ViewBinding<>(target, finder, source);
  }
}
