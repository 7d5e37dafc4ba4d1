/*
 * Butter Knife binder that builds a MyInvitationActivity_ViewBinding for the activity and returns
 * it as the Unbinder that later releases its views.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInvitationActivity_ViewBinder implements ViewBinder<MyInvitationActivity> {
  @Override public Unbinder bind(final Finder finder, final MyInvitationActivity target,
      Object source) {
    return new MyInvitationActivity_ViewBinding<>(target, finder, source);
  }
}
