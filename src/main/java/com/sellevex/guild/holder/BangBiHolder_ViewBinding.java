/*
 * Binds BangBiHolder's name and qian fields to the TextViews with those ids in the source view,
 * failing at once when either is missing, and unbind clears both fields and the stored target.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class BangBiHolder_ViewBinding<T extends BangBiHolder> implements Unbinder {
  protected T target;

  public BangBiHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qian = finder.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the first clears target, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.qian = null;

    this.target = null;
  }
}
