/*
 * Binds MyshouHolder's views by resource id from the source and sends debounced clicks on quxiao
 * to the holder's no-argument onClick, which posts the request for the bound game. unbind reverses
 * this: it nulls each field, removes the quxiao listener and clears target, so a second call
 * throws.
 */
package com.sellevex.guild.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class MyshouHolder_ViewBinding<T extends MyshouHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view the constructor wired.
   */
  private View quxiao;

  public MyshouHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = finder.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    // quxiao is looked up once and used both as the typed field and as the view that gets the
    // listener; castView checks that it is a TextView.
    view = finder.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onClick'");
    target.quxiao = finder.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is ignored because MyshouHolder.onClick takes no argument and uses the
        // app that refreshView stored.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.quxiao = null;

    quxiao.setOnClickListener(null);
    quxiao = null;

    this.target = null;
  }
}
