/*
 * ButterKnife uses this factory for InformationActivityDet; it only builds the ViewBinding, which
 * performs all the lookups.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationActivityDet_ViewBinder implements ViewBinder<InformationActivityDet> {
  @Override public Unbinder bind(Finder finder, InformationActivityDet target, Object source) {
    return new InformationActivityDet_ViewBinding<>(target, finder, source);
  }
}
