/*
 * Looks up listview and wai in the source view and stores them on a PopupWindow_account; unbind
 * nulls both and may run only once.
 */
package com.sellevex.guild.view;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class PopupWindow_account_ViewBinding<T extends PopupWindow_account> implements Unbinder {
  protected T target;

  public PopupWindow_account_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.wai = finder.findRequiredViewAsType(source, R.id.wai, "field 'wai'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A nulled target marks a finished unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.wai = null;

    this.target = null;
  }
}
