/*
 * Returns a new RankingActivity_ViewBinding for the target, so ButterKnife can bind this
 * activity's views.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingActivity_ViewBinder implements ViewBinder<RankingActivity> {
  @Override
  public Unbinder bind(Finder finder, RankingActivity target, Object source) {
    return new RankingActivity_ViewBinding<>(target, finder, source);
  }
}
