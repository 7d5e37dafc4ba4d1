/*
 * Binds the three TextViews paizhao, xiangce and cancel from a source view into a
 * PopupWindow_Paizhao target, and clears them again on unbind.
 */
package com.sellevex.guild.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class PopupWindow_Paizhao_ViewBinding<T extends PopupWindow_Paizhao> implements Unbinder {
  protected T target;

  public PopupWindow_Paizhao_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.paizhao = finder.findRequiredViewAsType(source, R.id.paizhao, "field 'paizhao'", TextView.class);
    target.xiangce = finder.findRequiredViewAsType(source, R.id.xiangce, "field 'xiangce'", TextView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: target is nulled at the end, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paizhao = null;
    target.xiangce = null;
    target.cancel = null;

    this.target = null;
  }
}
