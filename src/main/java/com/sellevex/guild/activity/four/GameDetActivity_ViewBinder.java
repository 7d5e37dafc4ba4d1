/*
 * ButterKnife's entry point for GameDetActivity: bind passes target, finder and source to a new
 * GameDetActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetActivity_ViewBinder
    implements ViewBinder<GameDetActivity> {
  @Override
  public Unbinder bind(Finder finder, GameDetActivity target, Object source) {
    return new GameDetActivity_ViewBinding<>(target, finder, source);
  }
}
