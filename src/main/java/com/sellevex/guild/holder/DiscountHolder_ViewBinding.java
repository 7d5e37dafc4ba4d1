/*
 * Wires a DiscountHolder to its row layout. The constructor looks up seven required views by id
 * and stores each in the matching holder field. There are no click handlers, so unbind only nulls
 * the fields and drops the target. A second unbind call throws.
 */
package com.sellevex.guild.holder;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class DiscountHolder_ViewBinding<T extends DiscountHolder> implements Unbinder {
  protected T target;

  public DiscountHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, so a layout
    // change surfaces during binding rather than on a later null.
    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.homeGameZhekou = finder.findRequiredViewAsType(source, R.id.home_game_zhekou, "field 'homeGameZhekou'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.homeGameZhekou = null;

    // Clearing target is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
