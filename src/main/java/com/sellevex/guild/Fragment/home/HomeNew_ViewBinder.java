/*
 * Lets Butter Knife bind HomeNew by creating a HomeNew_ViewBinding from the target, finder and
 * source, and returning it as the Unbinder.
 */
package com.sellevex.guild.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNew_ViewBinder implements ViewBinder<HomeNew> {
  @Override
  public Unbinder bind(Finder finder, HomeNew target, Object source) {
    return new HomeNew_ViewBinding<>(target, finder, source);
  }
}
