/*
 * Butter Knife binding that looks up the tag and title TextViews in the inflated source and stores
 * them in the holder's fields, failing if either view is missing. unbind() clears them and may run
 * only once.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameDetailZixunHolder_ViewBinding<T extends GameDetailZixunHolder> implements Unbinder {
  protected T target;

  public GameDetailZixunHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTag = null;
    target.tvTitle = null;

    this.target = null;
  }
}
