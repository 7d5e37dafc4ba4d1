/*
 * Assigns the seven @BindView fields of a StartJJkfHolder by looking up each id in source, and
 * nulls them in unbind. The target reference kept until then is what lets unbind detect a second
 * call.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class StartJJkfHolder_ViewBinding<T extends StartJJkfHolder> implements Unbinder {
  protected T target;

  public StartJJkfHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is the wrong type. A layout that drops
    // one of these ids therefore fails at bind time rather than later in refreshView or Status.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.timeShi = finder.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.timeNyr = finder.findRequiredViewAsType(source, R.id.time_nyr, "field 'timeNyr'", TextView.class);
    target.qufu = finder.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.downTu = finder.findRequiredViewAsType(source, R.id.down_tu, "field 'downTu'", ImageView.class);
    target.downZi = finder.findRequiredViewAsType(source, R.id.down_zi, "field 'downZi'", TextView.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once, because target is nulled at the end of the first call. After it,
    // the holder's view fields are null, so refreshView or Status would hit null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.timeShi = null;
    target.timeNyr = null;
    target.qufu = null;
    target.downTu = null;
    target.downZi = null;
    target.downLayout = null;

    this.target = null;
  }
}
