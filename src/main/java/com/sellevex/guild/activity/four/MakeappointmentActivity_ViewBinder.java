/*
 * Factory that ButterKnife uses for MakeappointmentActivity. bind only constructs the matching
 * ViewBinding, which performs every lookup and serves as the returned Unbinder.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeappointmentActivity_ViewBinder implements ViewBinder<MakeappointmentActivity> {
  @Override public Unbinder bind(Finder finder, MakeappointmentActivity target, Object source) {
    return new MakeappointmentActivity_ViewBinding<>(target, finder, source);
  }
}
