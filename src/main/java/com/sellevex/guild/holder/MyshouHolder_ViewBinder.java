/*
 * Implements ViewBinder for MyshouHolder by building a MyshouHolder_ViewBinding, which also wires
 * the quxiao click.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyshouHolder_ViewBinder implements ViewBinder<MyshouHolder> {
  @Override
  public Unbinder bind(Finder finder, MyshouHolder target, Object source) {
    return new MyshouHolder_ViewBinding<>(target, finder, source);
  }
}
