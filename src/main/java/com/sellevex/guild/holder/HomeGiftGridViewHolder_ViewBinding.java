/*
 * Assigns the four annotated views of a HomeGiftGridViewHolder from a view tree and clears them
 * again on unbind. The binding keeps its target only until unbind runs.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class HomeGiftGridViewHolder_ViewBinding<T extends HomeGiftGridViewHolder> implements Unbinder {
  protected T target;

  public HomeGiftGridViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id in source and checks its class; the quoted field name goes
    // into the error raised when the view is missing or of another type.
    target.imgGameIcon = finder.findRequiredViewAsType(source, R.id.img_game_icon, "field 'imgGameIcon'", ImageView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.giftTypeName = finder.findRequiredViewAsType(source, R.id.gift_type_name, "field 'giftTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGameIcon = null;
    target.tvGameName = null;
    target.tvNum = null;
    target.giftTypeName = null;

    this.target = null;
  }
}
