/*
 * Factory that ButterKnife uses for ModifyNickName. bind only builds the matching ViewBinding,
 * which does the lookups and acts as the Unbinder.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyNickName_ViewBinder implements ViewBinder<ModifyNickName> {
  @Override public Unbinder bind(Finder finder, ModifyNickName target, Object source) {
    return new ModifyNickName_ViewBinding<>(target, finder, source);
  }
}
