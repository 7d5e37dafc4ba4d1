/*
 * Creates a Fragment_Notice_ViewBinding for the given notice fragment and source, returning it as
 * the Unbinder that later clears those fields.
 */
package com.sellevex.guild.Fragment.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Notice_ViewBinder implements ViewBinder<Fragment_Notice> {
  @Override public Unbinder bind(Finder finder, Fragment_Notice target, Object source) {
    return new Fragment_Notice_ViewBinding<>(target, finder, source);
  }
}
