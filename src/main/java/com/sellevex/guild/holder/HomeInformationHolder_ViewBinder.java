/*
 * Binds a HomeInformationHolder by building a HomeInformationHolder_ViewBinding, which assigns the
 * holder's views from source, and returns it as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeInformationHolder_ViewBinder implements ViewBinder<HomeInformationHolder> {
  @Override public Unbinder bind(Finder finder, HomeInformationHolder target, Object source) {
    return new HomeInformationHolder_ViewBinding<>(target, finder, source);
  }
}
