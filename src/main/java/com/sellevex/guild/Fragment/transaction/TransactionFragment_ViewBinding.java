/*
 * Fills TransactionFragment's three view fields from the inflated layout and clears them on
 * unbind. findRequiredViewAsType fails at bind time if an id is missing or the view has a
 * different type. The binding then keeps only the target, so unbind has nothing else to release.
 */
package com.sellevex.guild.Fragment.transaction;

import android.support.design.widget.AppBarLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class TransactionFragment_ViewBinding<T extends TransactionFragment> implements Unbinder {
  protected T target;

  public TransactionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.transaction_tou, "field 'tou'", ImageView.class);
    target.appbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.menuBarJiaoYizl = finder.findRequiredViewAsType(source, R.id.menu_bar_jiaoyizl, "field 'menuBarJiaoYizl'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.appbarLayout = null;
    target.menuBarJiaoYizl = null;

    this.target = null;
  }
}
