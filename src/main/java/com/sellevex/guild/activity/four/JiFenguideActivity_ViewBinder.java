/*
 * ButterKnife calls this factory for JiFenguideActivity; it just creates the ViewBinding that does
 * the lookups.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenguideActivity_ViewBinder implements ViewBinder<JiFenguideActivity> {
  @Override public Unbinder bind(Finder finder, JiFenguideActivity target, Object source) {
    return new JiFenguideActivity_ViewBinding<>(target, finder, source);
  }
}
