/*
 * Entry point for binding GameDetGiftFragment: each bind call builds a fresh
 * GameDetGiftFragment_ViewBinding, which does the lookups and serves as the returned Unbinder.
 */
package com.sellevex.guild.Fragment.gamedet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetGiftFragment_ViewBinder implements ViewBinder<GameDetGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetGiftFragment target, Object source) {
    return new GameDetGiftFragment_ViewBinding<>(target, finder, source);
  }
}
