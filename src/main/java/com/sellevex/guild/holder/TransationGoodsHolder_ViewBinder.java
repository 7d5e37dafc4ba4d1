/*
 * Routes ButterKnife's binding of a TransationGoodsHolder to TransationGoodsHolder_ViewBinding,
 * which fills the fields and is returned as the Unbinder for later release.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransationGoodsHolder_ViewBinder implements ViewBinder<TransationGoodsHolder> {
  @Override public Unbinder bind(Finder finder, TransationGoodsHolder target, Object source) {
    return new TransationGoodsHolder_ViewBinding<>(target, finder, source);
  }
}
