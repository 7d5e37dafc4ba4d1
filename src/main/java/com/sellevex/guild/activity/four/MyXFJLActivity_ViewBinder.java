/*
 * Returns a new MyXFJLActivity_ViewBinding for the target, so ButterKnife can bind this activity's
 * views and its back-button click.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyXFJLActivity_ViewBinder implements ViewBinder<MyXFJLActivity> {
  @Override
  public Unbinder bind(Finder finder, MyXFJLActivity target, Object source) {
    return new MyXFJLActivity_ViewBinding<>(target, finder, source);
  }
}
