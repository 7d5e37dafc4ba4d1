package com.sellevex.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills PopupWindow_Paizhao's three text fields.
 */
public final class PopupWindow_Paizhao_ViewBinder implements ViewBinder<PopupWindow_Paizhao> {
  @Override
  public Unbinder bind(Finder finder, PopupWindow_Paizhao target, Object source) {
    return new PopupWindow_Paizhao_ViewBinding<>(target, finder, source);
  }
}
