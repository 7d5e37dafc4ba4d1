/*
 * ButterKnife calls this factory for InformationActivityActivityzl; it only creates the matching
 * ViewBinding, which does every lookup.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationActivityActivityzl_ViewBinder implements ViewBinder<InformationActivityActivityzl> {
  @Override public Unbinder bind(Finder finder, InformationActivityActivityzl target, Object source) {
    return new InformationActivityActivityzl_ViewBinding<>(target, finder, source);
  }
}
