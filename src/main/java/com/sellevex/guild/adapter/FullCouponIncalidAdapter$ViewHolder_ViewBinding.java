/*
 * Fills each TextView field of the coupon ViewHolder from the item view, then clears them on
 * unbind. The constructor performs all the lookups, and unbind can succeed only once because it
 * nulls target.
 */
package com.sellevex.guild.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class FullCouponIncalidAdapter$ViewHolder_ViewBinding<T extends FullCouponIncalidAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FullCouponIncalidAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent from the layout or has
    // another type, so the item layout must contain all six ids.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCondition = finder.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnReceive = finder.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", TextView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.tvCondition = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btnReceive = null;
    target.tvMsg = null;

    this.target = null;
  }
}
