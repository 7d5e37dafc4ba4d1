/*
 * Wires a GameCouponHolder to its coupon layout. The constructor looks up each required view by
 * id, stores it in the holder's field and routes clicks on the receive button to the holder's
 * onClick. unbind nulls the fields, detaches the click listener and drops the target. A second
 * unbind call throws.
 */
package com.sellevex.guild.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameCouponHolder_ViewBinding<T extends GameCouponHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the receive button so unbind can remove its listener after the holder's field is nulled.
   */
  private View view2131230940;

  public GameCouponHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCondition = finder.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the btnReceive field and the click wiring. It fails if the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
    target.btnReceive = finder.castView(view, R.id.btn_receive, "field 'btnReceive'", TextView.class);
    view2131230940 = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate claim requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.tvCondition = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btnReceive = null;
    target.tvMsg = null;

    // Detaching the listener stops a retained view from calling back into a cleared holder.
    view2131230940.setOnClickListener(null);
    view2131230940 = null;

    this.target = null;
  }
}
