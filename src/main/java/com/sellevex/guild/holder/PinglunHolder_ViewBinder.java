/*
 * Returns a new PinglunHolder_ViewBinding, which fills the holder's view fields from source and
 * can later clear them.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PinglunHolder_ViewBinder implements ViewBinder<PinglunHolder> {
  @Override public Unbinder bind(Finder finder, PinglunHolder target, Object source) {
    return new PinglunHolder_ViewBinding<>(target, finder, source);
  }
}
