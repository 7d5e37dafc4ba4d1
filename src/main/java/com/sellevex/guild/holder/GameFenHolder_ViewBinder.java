/*
 * Butter Knife entry point that binds a GameFenHolder to its source by creating a
 * GameFenHolder_ViewBinding, which it returns as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameFenHolder_ViewBinder implements ViewBinder<GameFenHolder> {
  @Override public Unbinder bind(Finder finder, GameFenHolder target, Object source) {
    return new GameFenHolder_ViewBinding<>(target, finder, source);
  }
}
