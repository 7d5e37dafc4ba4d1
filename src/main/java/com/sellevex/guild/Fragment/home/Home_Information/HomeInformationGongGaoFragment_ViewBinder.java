/*
 * Lets ButterKnife bind a HomeInformationGongGaoFragment: bind passes the finder, target and
 * source to a new ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeInformationGongGaoFragment_ViewBinder
    implements ViewBinder<HomeInformationGongGaoFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeInformationGongGaoFragment target, Object source) {
    return new HomeInformationGongGaoFragment_ViewBinding<>(target, finder, source);
  }
}
