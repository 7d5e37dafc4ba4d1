/*
 * Routes ButterKnife's binding of a SignHolder to SignHolder_ViewBinding, whose constructor fills
 * the fields and which is returned as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignHolder_ViewBinder implements ViewBinder<SignHolder> {
  @Override public Unbinder bind(Finder finder, SignHolder target, Object source) {
    return new SignHolder_ViewBinding<>(target, finder, source);
  }
}
