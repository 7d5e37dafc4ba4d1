/*
 * Binds the icon, name, count and description views of a GiftHolder from the source. It also
 * routes clicks on the look view to the holder's onClick.
 */
package com.sellevex.guild.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class GiftHolder_ViewBinding<T extends GiftHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can still remove the click listener after target.look has been set to null.
   */
  private View lookView;

  public GiftHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftNum = finder.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
    target.jieshao = finder.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    // The view is looked up once and then cast, so the field and the listener use the same
    // instance.
    View view = finder.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = finder.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftIcon = null;
    target.giftName = null;
    target.giftNum = null;
    target.jieshao = null;
    target.look = null;

    // Clearing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the holder alive.
    lookView.setOnClickListener(null);
    lookView = null;

    this.target = null;
  }
}
