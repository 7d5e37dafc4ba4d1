/*
 * ButterKnife entry point for PopupWindow_address; each bind call builds a new
 * PopupWindow_address_ViewBinding and returns it as the Unbinder.
 */
package com.sellevex.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_address_ViewBinder implements ViewBinder<PopupWindow_address> {
  @Override
  public Unbinder bind(Finder finder, PopupWindow_address target, Object source) {
    return new PopupWindow_address_ViewBinding<>(target, finder, source);
  }
}
