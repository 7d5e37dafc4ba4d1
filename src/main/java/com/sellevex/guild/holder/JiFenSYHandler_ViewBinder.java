/*
 * Creates the binding that fills a JiFenSYHandler's name, time, shu and jifen views from source,
 * and returns it as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenSYHandler_ViewBinder implements ViewBinder<JiFenSYHandler> {
  @Override
  public Unbinder bind (Finder finder, JiFenSYHandler target, Object source) {
    return new JiFenSYHandler_ViewBinding<>(target, finder, source);
  }
}
