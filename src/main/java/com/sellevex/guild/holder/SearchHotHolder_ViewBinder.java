/*
 * Returns a new SearchHotHolder_ViewBinding, which fills imgIcon and tvName from the given source.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHotHolder_ViewBinder implements ViewBinder<SearchHotHolder> {
  @Override public Unbinder bind(Finder finder, SearchHotHolder target, Object source) {
    return new SearchHotHolder_ViewBinding<>(target, finder, source);
  }
}
