/*
 * Factory that ButterKnife calls to bind a ClassificationActivit; it returns a
 * ClassificationActivit_ViewBinding built for the target and its source.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassificationActivit_ViewBinder implements ViewBinder<ClassificationActivit> {
  @Override
  public Unbinder bind(Finder finder, ClassificationActivit target, Object source) {
    return new ClassificationActivit_ViewBinding<>(target, finder, source);
  }
}
