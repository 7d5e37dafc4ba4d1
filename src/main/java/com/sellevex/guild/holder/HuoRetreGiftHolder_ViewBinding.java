/*
 * Sets a HuoRetreGiftHolder's title and time fields to the views with ids tv_title and tv_data,
 * and nulls them again on unbind. The target is kept so that unbind knows which holder to clear.
 */
package com.sellevex.guild.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class HuoRetreGiftHolder_ViewBinding<T extends HuoRetreGiftHolder> implements Unbinder {
  protected T target;

  public HuoRetreGiftHolder_ViewBinding (T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type, so the
    // holder is never left with a silent null.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_data, "field 'time'", TextView.class);
  }

  @Override public void unbind () {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.time = null;

    this.target = null;
  }
}
