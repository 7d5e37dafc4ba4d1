/*
 * Returns a new JiFenShiYongFragment_ViewBinding, whose constructor fills the fragment's view
 * fields from source.
 */
package com.sellevex.guild.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenShiYongFragment_ViewBinder implements ViewBinder<JiFenShiYongFragment> {
  @Override
  public Unbinder bind(Finder finder, JiFenShiYongFragment target, Object source) {
    return new JiFenShiYongFragment_ViewBinding<>(target, finder, source);
  }
}
