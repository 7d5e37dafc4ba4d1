/*
 * Assigns the three annotated views of a HomeInformationHolder from a view tree and sets them back
 * to null on unbind, after which the binding drops its target.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class HomeInformationHolder_ViewBinding<T extends HomeInformationHolder> implements Unbinder {
  protected T target;

  public HomeInformationHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of another class, raises an error naming the quoted field.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvData = finder.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvData = null;
    target.tvTitle = null;

    this.target = null;
  }
}
