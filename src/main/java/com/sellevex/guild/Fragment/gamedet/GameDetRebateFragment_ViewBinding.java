/*
 * Looks up the list, error text and error layout of GameDetRebateFragment by id when created,
 * failing if any is missing or of another type, and nulls those fields on unbind.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameDetRebateFragment_ViewBinding<T extends GameDetRebateFragment> implements Unbinder {
  protected T target;

  public GameDetRebateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.giftList = finder.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftList = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
