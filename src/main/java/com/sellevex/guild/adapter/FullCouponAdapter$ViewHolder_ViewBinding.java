/*
 * Fills the six TextView fields of a FullCouponAdapter.ViewHolder from their layout ids when
 * constructed and clears them on unbind. Each lookup is required, so a missing id or a
 * non-TextView raises an error naming the field; unbind can run only once, since it nulls target
 * and a second call throws IllegalStateException.
 */
package com.sellevex.guild.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class FullCouponAdapter$ViewHolder_ViewBinding<T extends FullCouponAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FullCouponAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCondition = finder.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnReceive = finder.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", TextView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local lets the fields be cleared before target itself is dropped.
    T target = this.target;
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
