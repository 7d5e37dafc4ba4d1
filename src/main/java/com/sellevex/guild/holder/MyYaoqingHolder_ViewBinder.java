/*
 * Implements ViewBinder for MyYaoqingHolder by creating a MyYaoqingHolder_ViewBinding for the
 * holder and source and returning it as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyYaoqingHolder_ViewBinder implements ViewBinder<MyYaoqingHolder> {
  @Override
  public Unbinder bind(Finder finder, MyYaoqingHolder target, Object source) {
    return new MyYaoqingHolder_ViewBinding<>(target, finder, source);
  }
}
