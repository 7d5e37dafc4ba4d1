/*
 * ButterKnife entry point for PopupWindow_account that creates a new
 * PopupWindow_account_ViewBinding per bind call and returns it as the Unbinder.
 */
package com.sellevex.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_account_ViewBinder implements ViewBinder<PopupWindow_account> {
  @Override
  public Unbinder bind(Finder finder, PopupWindow_account target, Object source) {
    return new PopupWindow_account_ViewBinding<>(target, finder, source);
  }
}
