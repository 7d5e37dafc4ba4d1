/*
 * Serves as the hook ButterKnife.bind uses for DuihuanDialog: bind only constructs a
 * DuihuanDialog_ViewBinding, which does all the view lookup and listener wiring.
 */
package com.sellevex.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuihuanDialog_ViewBinder implements ViewBinder<DuihuanDialog> {
  @Override
  public Unbinder bind(Finder finder, DuihuanDialog target, Object source) {
    return new DuihuanDialog_ViewBinding<>(target, finder, source);
  }
}
