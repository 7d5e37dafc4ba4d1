/*
 * Implements ButterKnife's ViewBinder for BindedPhoneActivity; each bind call returns a new
 * BindedPhoneActivity_ViewBinding that performs the lookups.
 */
package com.sellevex.guild.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindedPhoneActivity_ViewBinder implements ViewBinder<BindedPhoneActivity> {
  @Override public Unbinder bind(Finder finder, BindedPhoneActivity target, Object source) {
    return new BindedPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
