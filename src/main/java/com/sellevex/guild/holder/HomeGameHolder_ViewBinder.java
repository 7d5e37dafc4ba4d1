/*
 * Butter Knife entry point that wraps a HomeGameHolder and its source in a new
 * HomeGameHolder_ViewBinding, which it returns as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameHolder_ViewBinder implements ViewBinder<HomeGameHolder> {
  @Override public Unbinder bind(Finder finder, HomeGameHolder target, Object source) {
    return new HomeGameHolder_ViewBinding<>(target, finder, source);
  }
}
