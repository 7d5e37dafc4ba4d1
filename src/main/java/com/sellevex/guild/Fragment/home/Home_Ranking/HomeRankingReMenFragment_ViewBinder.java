/*
 * ButterKnife calls this factory to create a HomeRankingReMenFragment_ViewBinding for a fragment
 * and its view source.
 */
package com.sellevex.guild.Fragment.home.Home_Ranking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRankingReMenFragment_ViewBinder implements ViewBinder<HomeRankingReMenFragment> {
  @Override public Unbinder bind(Finder finder, HomeRankingReMenFragment target, Object source) {
    return new HomeRankingReMenFragment_ViewBinding<>(target, finder, source);
  }
}
