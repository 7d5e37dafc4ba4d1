/*
 * Implements ButterKnife's ViewBinder for BindPhoneActivity; each bind call returns a new
 * BindPhoneActivity_ViewBinding doing the lookups.
 */
package com.sellevex.guild.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneActivity_ViewBinder implements ViewBinder<BindPhoneActivity> {
  @Override public Unbinder bind(Finder finder, BindPhoneActivity target, Object source) {
    return new BindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
