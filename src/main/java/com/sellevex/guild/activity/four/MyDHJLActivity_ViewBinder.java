/*
 * Creates the view binding for MyDHJLActivity; the returned Unbinder later clears the fields and
 * listeners it set.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDHJLActivity_ViewBinder implements ViewBinder<MyDHJLActivity> {
  @Override
  public Unbinder bind(Finder finder, MyDHJLActivity target, Object source) {
    return new MyDHJLActivity_ViewBinding<>(target, finder, source);
  }
}
