/*
 * ButterKnife entry point for GameCouponCommentFragment: bind returns a binding that assigns the
 * fragment's three views from the source.
 */
package com.sellevex.guild.Fragment.gamedet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCouponCommentFragment_ViewBinder implements ViewBinder<GameCouponCommentFragment> {
  @Override
  public Unbinder bind(Finder finder, GameCouponCommentFragment target, Object source) {
    return new GameCouponCommentFragment_ViewBinding<>(target, finder, source);
  }
}
