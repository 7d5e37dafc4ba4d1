/*
 * Factory that ButterKnife calls to create the FullreductionActivity binding for an activity and
 * its view source, returning the Unbinder that releases it.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullreductionActivity_ViewBinder implements ViewBinder<FullreductionActivity> {
  @Override
  public Unbinder bind(Finder finder, FullreductionActivity target, Object source) {
    return new FullreductionActivity_ViewBinding<>(target, finder, source);
  }
}
