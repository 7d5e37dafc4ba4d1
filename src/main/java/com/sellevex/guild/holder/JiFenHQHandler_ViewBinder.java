/*
 * Creates the binding that fills a JiFenHQHandler's name, time and jifen views from source; the
 * Unbinder returned releases them.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenHQHandler_ViewBinder implements ViewBinder<JiFenHQHandler> {
  @Override
  public Unbinder bind (Finder finder, JiFenHQHandler target, Object source) {
    return new JiFenHQHandler_ViewBinding<>(target, finder, source);
  }
}
