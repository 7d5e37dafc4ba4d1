/*
 * Builds MyCommentActivity's view binding when ButterKnife binds the activity, by passing target,
 * finder and source to its constructor.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCommentActivity_ViewBinder implements ViewBinder<MyCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCommentActivity target, Object source) {
    return new MyCommentActivity_ViewBinding(target, finder, source);
  }
}
