/*
 * Fills GameDetGiftptFragment's list and error views from an inflated layout and clears them on
 * unbind. Every lookup is required and type-checked, so a missing id or a wrong widget type fails
 * during binding; no listeners are set, so unbind only nulls fields.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameDetGiftptFragment_ViewBinding<T extends GameDetGiftptFragment> implements Unbinder {
  protected T target;

  public GameDetGiftptFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.giftList = finder.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftList = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
