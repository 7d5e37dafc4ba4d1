/*
 * Creates the binding object for HomeInformationHuoDongFragment, passing the finder and the view
 * source unchanged to its constructor.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeInformationHuoDongFragment_ViewBinder implements ViewBinder<HomeInformationHuoDongFragment> {
  @Override public Unbinder bind(Finder finder, HomeInformationHuoDongFragment target, Object source) {
    return new HomeInformationHuoDongFragment_ViewBinding<>(target, finder, source);
  }
}
