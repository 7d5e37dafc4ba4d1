/*
 * Assigns the icon, name and count views of a GameFenHolder from the source and throws if any
 * required id is absent. unbind() undoes this.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class GameFenHolder_ViewBinding<T extends GameFenHolder> implements Unbinder {
  protected T target;

  public GameFenHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gameIcon = finder.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", FilletImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameIcon = null;
    target.name = null;
    target.num = null;

    this.target = null;
  }
}
