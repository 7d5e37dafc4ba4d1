/*
 * Wires a GameDetQufuHolder to its row layout by looking up four required text views by id and
 * storing them in the holder's fields. unbind nulls them again, and a second unbind call throws.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameDetQufuHolder_ViewBinding<T extends GameDetQufuHolder> implements Unbinder {
  protected T target;

  public GameDetQufuHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view is not a TextView.
    target.timeShi = finder.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.timeNyr = finder.findRequiredViewAsType(source, R.id.time_nyr, "field 'timeNyr'", TextView.class);
    target.qufu = finder.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.zhuangtai = finder.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeShi = null;
    target.timeNyr = null;
    target.qufu = null;
    target.zhuangtai = null;

    this.target = null;
  }
}
