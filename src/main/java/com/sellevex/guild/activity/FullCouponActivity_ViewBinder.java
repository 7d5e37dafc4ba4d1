/*
 * Lets ButterKnife create the binding for a FullCouponActivity: each bind call returns a new
 * FullCouponActivity_ViewBinding, whose unbind later releases what it set.
 */
package com.sellevex.guild.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponActivity_ViewBinder
        implements ViewBinder<FullCouponActivity> {
    @Override
    public Unbinder bind(final Finder finder, final FullCouponActivity target, Object source) {
        return new FullCouponActivity_ViewBinding<>(target, finder, source);
    }
}
