/*
 * Creates an `XieYiActivity_ViewBinding` for the given activity, which fills its view fields and
 * wires its back click.
 */
package com.sellevex.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XieYiActivity_ViewBinder implements ViewBinder<XieYiActivity> {
  @Override public Unbinder bind(Finder finder, XieYiActivity target, Object source) {
    return new XieYiActivity_ViewBinding<>(target, finder, source);
  }
}
