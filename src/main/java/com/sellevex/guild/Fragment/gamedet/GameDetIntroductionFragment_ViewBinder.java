/*
 * ButterKnife entry point for this fragment: bind creates a
 * GameDetIntroductionFragment_ViewBinding, whose constructor performs every view lookup and
 * listener setup.
 */
package com.sellevex.guild.Fragment.gamedet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetIntroductionFragment_ViewBinder implements ViewBinder<GameDetIntroductionFragment> {
    @Override
    public Unbinder bind(Finder finder, GameDetIntroductionFragment target, Object source) {
        return new GameDetIntroductionFragment_ViewBinding<>(target, finder, source);
    }
}
