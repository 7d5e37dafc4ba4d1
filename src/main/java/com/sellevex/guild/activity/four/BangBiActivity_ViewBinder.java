/*
 * Factory that ButterKnife calls to bind a BangBiActivity; it returns a BangBiActivity_ViewBinding
 * built for the target and its source.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BangBiActivity_ViewBinder implements ViewBinder<BangBiActivity> {
  @Override
  public Unbinder bind(Finder finder, BangBiActivity target, Object source) {
    return new BangBiActivity_ViewBinding<>(target, finder, source);
  }
}
