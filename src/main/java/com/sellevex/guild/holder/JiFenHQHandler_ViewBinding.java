/*
 * Sets a JiFenHQHandler's name, time and jifen fields to the views with matching ids, and clears
 * them on unbind. The fields are package-private in the holder, which lets this class assign them
 * directly.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class JiFenHQHandler_ViewBinding<T extends JiFenHQHandler> implements Unbinder {
  protected T target;

  public JiFenHQHandler_ViewBinding (T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override public void unbind () {
    T target = this.target;
    // Clearing twice throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.time = null;
    target.jifen = null;

    this.target = null;
  }
}
