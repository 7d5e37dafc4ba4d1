/*
 * Hands ButterKnife a GiftListActivity_ViewBinding, which fills GiftListActivity's view fields and
 * wires its back click.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftListActivity_ViewBinder implements ViewBinder<GiftListActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftListActivity target, Object source) {
    return new GiftListActivity_ViewBinding<>(target, finder, source);
  }
}
