/*
 * Connects a HomeRankingZuiXinFragment to its views by passing the target, finder and source to a
 * new HomeRankingZuiXinFragment_ViewBinding, which does every lookup.
 */
package com.sellevex.guild.Fragment.home.Home_Ranking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRankingZuiXinFragment_ViewBinder implements ViewBinder<HomeRankingZuiXinFragment> {
  @Override public Unbinder bind(Finder finder, HomeRankingZuiXinFragment target, Object source) {
    return new HomeRankingZuiXinFragment_ViewBinding<>(target, finder, source);
  }
}
