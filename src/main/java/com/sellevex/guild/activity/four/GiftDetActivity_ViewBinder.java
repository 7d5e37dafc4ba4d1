/*
 * Hands ButterKnife a GiftDetActivity_ViewBinding, which does the view lookups and click wiring
 * for a GiftDetActivity target.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftDetActivity_ViewBinder implements ViewBinder<GiftDetActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftDetActivity target, Object source) {
    return new GiftDetActivity_ViewBinding<>(target, finder, source);
  }
}
