/*
 * Routes ButterKnife's binding of a StartJJkfHolder to StartJJkfHolder_ViewBinding, which fills
 * the fields and is returned as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartJJkfHolder_ViewBinder implements ViewBinder<StartJJkfHolder> {
  @Override public Unbinder bind(Finder finder, StartJJkfHolder target, Object source) {
    return new StartJJkfHolder_ViewBinding<>(target, finder, source);
  }
}
