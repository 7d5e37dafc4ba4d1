/*
 * Binds a HomeGiftGridViewHolder by building a HomeGiftGridViewHolder_ViewBinding, which assigns
 * the holder's views from source, and hands it back as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGiftGridViewHolder_ViewBinder implements ViewBinder<HomeGiftGridViewHolder> {
  @Override public Unbinder bind(Finder finder, HomeGiftGridViewHolder target, Object source) {
    return new HomeGiftGridViewHolder_ViewBinding<>(target, finder, source);
  }
}
