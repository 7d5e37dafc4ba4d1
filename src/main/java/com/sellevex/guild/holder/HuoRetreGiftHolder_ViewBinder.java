/*
 * Creates the binding that sets a HuoRetreGiftHolder's view fields from source; the returned
 * Unbinder clears them again.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HuoRetreGiftHolder_ViewBinder implements ViewBinder<HuoRetreGiftHolder> {
  @Override
  public Unbinder bind (Finder finder, HuoRetreGiftHolder target, Object source) {
    return new HuoRetreGiftHolder_ViewBinding<>(target, finder, source);
  }
}
