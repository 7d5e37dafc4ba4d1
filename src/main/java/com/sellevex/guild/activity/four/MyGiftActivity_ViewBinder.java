/*
 * Creates the view binding for MyGiftActivity; the returned Unbinder later clears what it set.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftActivity_ViewBinder implements ViewBinder<MyGiftActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGiftActivity target, Object source) {
    return new MyGiftActivity_ViewBinding<>(target, finder, source);
  }
}
