/*
 * Assigns the four @BindView fields of an XFJLholder from a source view in the constructor, and
 * nulls them in unbind.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class XFJLholder_ViewBinding<T extends XFJLholder> implements Unbinder {
  protected T target;

  public XFJLholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or its view is not a TextView, so the
    // holder never gets a null field here.
    target.qian = finder.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.gameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qian = null;
    target.type = null;
    target.gameName = null;
    target.time = null;

    this.target = null;
  }
}
