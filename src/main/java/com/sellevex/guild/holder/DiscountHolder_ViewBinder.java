/*
 * Lets ButterKnife's ViewBinder interface bind a DiscountHolder by building a
 * DiscountHolder_ViewBinding for it.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscountHolder_ViewBinder implements ViewBinder<DiscountHolder> {
  @Override
  public Unbinder bind(Finder finder, DiscountHolder target, Object source) {
    return new DiscountHolder_ViewBinding<>(target, finder, source);
  }
}
