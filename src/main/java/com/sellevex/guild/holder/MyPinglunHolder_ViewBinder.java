/*
 * Implements ButterKnife's ViewBinder contract for MyPinglunHolder by returning a new
 * MyPinglunHolder_ViewBinding, whose unbind later releases the views.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPinglunHolder_ViewBinder implements ViewBinder<MyPinglunHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPinglunHolder target, Object source) {
    return new MyPinglunHolder_ViewBinding<>(target, finder, source);
  }
}
