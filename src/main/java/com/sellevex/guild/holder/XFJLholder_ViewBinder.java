/*
 * Routes ButterKnife's binding of an XFJLholder to XFJLholder_ViewBinding, which fills the fields
 * and is returned as the Unbinder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XFJLholder_ViewBinder implements ViewBinder<XFJLholder> {
  @Override public Unbinder bind(Finder finder, XFJLholder target, Object source) {
    return new XFJLholder_ViewBinding<>(target, finder, source);
  }
}
