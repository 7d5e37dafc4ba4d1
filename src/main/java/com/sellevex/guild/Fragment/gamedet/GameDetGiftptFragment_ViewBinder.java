/*
 * Entry point for binding GameDetGiftptFragment: each bind call returns a new
 * GameDetGiftptFragment_ViewBinding, which fills the views and acts as the Unbinder.
 */
package com.sellevex.guild.Fragment.gamedet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetGiftptFragment_ViewBinder implements ViewBinder<GameDetGiftptFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetGiftptFragment target, Object source) {
    return new GameDetGiftptFragment_ViewBinding<>(target, finder, source);
  }
}
