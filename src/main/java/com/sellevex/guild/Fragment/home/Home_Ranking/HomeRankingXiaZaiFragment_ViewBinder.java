/*
 * Connects a HomeRankingXiaZaiFragment to its views by passing the target, finder and source to a
 * new HomeRankingXiaZaiFragment_ViewBinding, which does every lookup.
 */
package com.sellevex.guild.Fragment.home.Home_Ranking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRankingXiaZaiFragment_ViewBinder implements ViewBinder<HomeRankingXiaZaiFragment> {
  @Override public Unbinder bind(Finder finder, HomeRankingXiaZaiFragment target, Object source) {
    return new HomeRankingXiaZaiFragment_ViewBinding<>(target, finder, source);
  }
}
