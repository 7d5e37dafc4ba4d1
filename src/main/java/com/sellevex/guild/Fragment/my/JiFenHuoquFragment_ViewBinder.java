/*
 * Passes the target, finder and source to a new JiFenHuoquFragment_ViewBinding and returns it as
 * the Unbinder for this fragment's bindings.
 */
package com.sellevex.guild.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenHuoquFragment_ViewBinder implements ViewBinder<JiFenHuoquFragment> {
  @Override
  public Unbinder bind(Finder finder, JiFenHuoquFragment target, Object source) {
    return new JiFenHuoquFragment_ViewBinding<>(target, finder, source);
  }
}
