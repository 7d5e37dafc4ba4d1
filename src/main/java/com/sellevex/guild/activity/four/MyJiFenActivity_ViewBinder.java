/*
 * Butter Knife binder for MyJiFenActivity that creates its MyJiFenActivity_ViewBinding and hands
 * it back as the Unbinder.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyJiFenActivity_ViewBinder implements ViewBinder<MyJiFenActivity> {
  @Override public Unbinder bind(final Finder finder, final MyJiFenActivity target, Object source) {
    return new MyJiFenActivity_ViewBinding<>(target, finder, source);
  }
}
