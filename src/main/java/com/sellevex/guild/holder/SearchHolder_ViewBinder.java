/*
 * Returns a new SearchHolder_ViewBinding, which fills tvName and tvDiscount from source.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHolder_ViewBinder implements ViewBinder<SearchHolder> {
  @Override public Unbinder bind(Finder finder, SearchHolder target, Object source) {
    return new SearchHolder_ViewBinding<>(target, finder, source);
  }
}
