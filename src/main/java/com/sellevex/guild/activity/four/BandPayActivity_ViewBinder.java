/*
 * Factory that ButterKnife calls to bind a BandPayActivity; it returns a
 * BandPayActivity_ViewBinding built for the target and its source.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BandPayActivity_ViewBinder implements ViewBinder<BandPayActivity> {
  @Override
  public Unbinder bind(Finder finder, BandPayActivity target, Object source) {
    return new BandPayActivity_ViewBinding<>(target, finder, source);
  }
}
