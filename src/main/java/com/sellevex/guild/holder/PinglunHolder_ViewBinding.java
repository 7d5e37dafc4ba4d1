/*
 * Finds the comment row's six views by id in source and assigns them to the PinglunHolder fields,
 * failing with the field's name when one is missing or of another type. unbind nulls the same six
 * fields and then the target, and a second call throws IllegalStateException.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class PinglunHolder_ViewBinding<T extends PinglunHolder> implements Unbinder {
  protected T target;

  public PinglunHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.context = finder.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.contextMore = finder.findRequiredViewAsType(source, R.id.context_more, "field 'contextMore'", TextView.class);
    target.btnMore = finder.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.time = null;
    target.context = null;
    target.contextMore = null;
    target.btnMore = null;

    // Clearing target is what the check above uses to reject a second unbind.
    this.target = null;
  }
}
