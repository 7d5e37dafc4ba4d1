/*
 * Returns a new PaihangHolder_ViewBinding, which finds the row's views in source and assigns them
 * to the holder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaihangHolder_ViewBinder implements ViewBinder<PaihangHolder> {
  @Override public Unbinder bind(Finder finder, PaihangHolder target, Object source) {
    return new PaihangHolder_ViewBinding<>(target, finder, source);
  }
}
