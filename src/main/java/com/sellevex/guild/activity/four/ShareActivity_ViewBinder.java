/*
 * Hands ButterKnife a ShareActivity_ViewBinding for a ShareActivity; that class does the view
 * lookups and click wiring.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareActivity_ViewBinder implements  ViewBinder<ShareActivity> {
  @Override public Unbinder bind(Finder finder, ShareActivity target, Object source) {
    return new ShareActivity_ViewBinding<>(target, finder, source);
  }
}
