/*
 * Creates the binding object for HomeInformationZiXunFragment, passing the finder and the view
 * source unchanged to its constructor.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeInformationZiXunFragment_ViewBinder implements ViewBinder<HomeInformationZiXunFragment> {
  @Override public Unbinder bind(Finder finder, HomeInformationZiXunFragment target, Object source) {
    return new HomeInformationZiXunFragment_ViewBinding<>(target, finder, source);
  }
}
