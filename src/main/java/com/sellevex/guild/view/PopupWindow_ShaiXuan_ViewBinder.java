/*
 * Tells ButterKnife how to bind a PopupWindow_ShaiXuan: each bind call creates a fresh
 * PopupWindow_ShaiXuan_ViewBinding and returns it as the Unbinder.
 */
package com.sellevex.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_ShaiXuan_ViewBinder implements ViewBinder<PopupWindow_ShaiXuan> {
  @Override
  public Unbinder bind(Finder finder, PopupWindow_ShaiXuan target, Object source) {
    return new PopupWindow_ShaiXuan_ViewBinding<>(target, finder, source);
  }
}
