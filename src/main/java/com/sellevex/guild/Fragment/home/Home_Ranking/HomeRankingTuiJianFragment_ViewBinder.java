/*
 * Builds the view binding for HomeRankingTuiJianFragment: bind passes the target, finder and
 * source to a new HomeRankingTuiJianFragment_ViewBinding, which does the lookups.
 */
package com.sellevex.guild.Fragment.home.Home_Ranking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRankingTuiJianFragment_ViewBinder implements ViewBinder<HomeRankingTuiJianFragment> {
  @Override public Unbinder bind(Finder finder, HomeRankingTuiJianFragment target, Object source) {
    return new HomeRankingTuiJianFragment_ViewBinding<>(target, finder, source);
  }
}
