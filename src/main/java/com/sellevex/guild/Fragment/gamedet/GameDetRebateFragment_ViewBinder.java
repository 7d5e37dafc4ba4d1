/*
 * Lets ButterKnife's Finder-based binding create a GameDetRebateFragment_ViewBinding for the
 * fragment, returned as the Unbinder for its views.
 */
package com.sellevex.guild.Fragment.gamedet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetRebateFragment_ViewBinder implements ViewBinder<GameDetRebateFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetRebateFragment target, Object source) {
    return new GameDetRebateFragment_ViewBinding<>(target, finder, source);
  }
}
