/*
 * Entry point for binding GameDetGiftczFragment: each bind call returns a new
 * GameDetGiftczFragment_ViewBinding, which fills the views and acts as the Unbinder.
 */
package com.sellevex.guild.Fragment.gamedet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetGiftczFragment_ViewBinder implements ViewBinder<GameDetGiftczFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetGiftczFragment target, Object source) {
    return new GameDetGiftczFragment_ViewBinding<>(target, finder, source);
  }
}
