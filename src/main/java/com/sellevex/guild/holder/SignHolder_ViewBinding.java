/*
 * Fills the four @BindView fields of a SignHolder from a source view in the constructor, and nulls
 * them in unbind. The binding holds target until unbind clears it.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class SignHolder_ViewBinding<T extends SignHolder> implements Unbinder {
  protected T target;

  public SignHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or its view has another type,
    // so every field is non-null once the constructor returns.
    target.tu = finder.findRequiredViewAsType(source, R.id.tu, "field 'tu'", ImageView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.bg = finder.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.tiam = finder.findRequiredViewAsType(source, R.id.tiam, "field 'tiam'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tu = null;
    target.jifen = null;
    target.bg = null;
    target.tiam = null;

    this.target = null;
  }
}
