/*
 * Butter Knife entry point for HwagamesFragment: each bind call creates a new
 * HwagamesFragment_ViewBinding that fills the target's view fields from source.
 */
package com.sellevex.guild.Fragment.hwgames;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HwagamesFragment_ViewBinder implements ViewBinder<HwagamesFragment> {
  @Override public Unbinder bind(Finder finder, HwagamesFragment target, Object source) {
    return new HwagamesFragment_ViewBinding<>(target, finder, source);
  }
}
