/*
 * Returns a new MyShareActivity_ViewBinding for the target, so ButterKnife can bind this
 * activity's views and click handlers.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyShareActivity_ViewBinder implements ViewBinder<MyShareActivity> {
  @Override
  public Unbinder bind(Finder finder, MyShareActivity target, Object source) {
    return new MyShareActivity_ViewBinding<>(target, finder, source);
  }
}
