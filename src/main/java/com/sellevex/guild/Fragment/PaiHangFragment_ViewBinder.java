package com.sellevex.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * {@link ViewBinder} for "PaiHangFragment", little helper for view injection.
 */
public final class PaiHangFragment_ViewBinder implements ViewBinder<PaiHangFragment> {
  /**
   * Creates the binding that fills the fragment's view fields. The returned Unbinder clears them
   * again.
   */
  @Override
  public Unbinder bind(final Finder finder, final PaiHangFragment target, Object source) {
    return new PaiHangFragment_ViewBinding<>(target, finder, source);
  }
}
