/*
 * Lets ButterKnife bind a HomeInformationGongLueFragment: bind passes the finder, target and
 * source to a new ViewBinding, which fills the fields and serves as the Unbinder.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeInformationGongLueFragment_ViewBinder
    implements ViewBinder<HomeInformationGongLueFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeInformationGongLueFragment target, Object source) {
    return new HomeInformationGongLueFragment_ViewBinding<>(target, finder, source);
  }
}
