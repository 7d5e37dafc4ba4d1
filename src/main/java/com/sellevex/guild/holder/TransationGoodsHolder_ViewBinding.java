/*
 * Assigns the five @BindView fields of a TransationGoodsHolder from a source view in the
 * constructor, and nulls them again in unbind. The order of the lookups has no effect, since each
 * field is set independently.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class TransationGoodsHolder_ViewBinding<T extends TransationGoodsHolder> implements Unbinder {
  protected T target;

  public TransationGoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or its view is not the stated class. A
    // successful construction therefore leaves all five fields non-null.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.imgIcon = null;
    target.tvHint = null;
    target.tvPrice = null;
    target.tvTitle = null;

    this.target = null;
  }
}
