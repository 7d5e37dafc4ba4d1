/*
 * Looks up the fragment's list, empty-state text and refresh container by id in source and stores
 * them in its fields, then sets them back to null on unbind.
 */
package com.sellevex.guild.Fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

public class FullCouponIncalidFragment_ViewBinding<T extends FullCouponIncalidFragment> implements Unbinder {
  protected T target;

  public FullCouponIncalidFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so
    // fm_full_coupon must contain all three ids.
    target.recyGame = finder.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.springView = finder.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.recyGame = null;
    target.tvNoData = null;
    target.springView = null;

    this.target = null;
  }
}
