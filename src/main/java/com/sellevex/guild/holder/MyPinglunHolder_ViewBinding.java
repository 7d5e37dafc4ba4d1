/*
 * Fills MyPinglunHolder's icon, name, time and conte fields by looking up resource ids in the
 * source, and clears them again in unbind. The Finder throws when a view is absent or has the
 * wrong type. unbind can succeed only once, because it clears target and throws on any later call.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class MyPinglunHolder_ViewBinding<T extends MyPinglunHolder> implements Unbinder {
  protected T target;

  public MyPinglunHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.conte =
        finder.findRequiredViewAsType(source, R.id.conte, "field 'conte'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.time = null;
    target.conte = null;

    this.target = null;
  }
}
