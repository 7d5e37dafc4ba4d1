/*
 * Hands ButterKnife a new Fragment_Information_ViewBinding for the target, which assigns the
 * fragment's views from the source and serves as the Unbinder.
 */
package com.sellevex.guild.Fragment.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Information_ViewBinder implements ViewBinder<Fragment_Information> {
  @Override public Unbinder bind(Finder finder, Fragment_Information target, Object source) {
    return new Fragment_Information_ViewBinding<>(target, finder, source);
  }
}
