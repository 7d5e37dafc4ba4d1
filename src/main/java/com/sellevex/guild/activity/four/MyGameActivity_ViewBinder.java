/*
 * Creates the view binding for MyGameActivity; the returned Unbinder later clears what it set.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGameActivity_ViewBinder implements ViewBinder<MyGameActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGameActivity target, Object source) {
    return new MyGameActivity_ViewBinding<>(target, finder, source);
  }
}
