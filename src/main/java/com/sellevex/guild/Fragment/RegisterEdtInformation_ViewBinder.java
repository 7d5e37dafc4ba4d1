/*
 * Factory that ButterKnife calls to bind a RegisterEdtInformation, wrapping the fragment and view
 * source in a new RegisterEdtInformation_ViewBinding.
 */
package com.sellevex.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterEdtInformation_ViewBinder implements ViewBinder<RegisterEdtInformation> {
  @Override
  public Unbinder bind(Finder finder, RegisterEdtInformation target, Object source) {
    return new RegisterEdtInformation_ViewBinding<>(target, finder, source);
  }
}
