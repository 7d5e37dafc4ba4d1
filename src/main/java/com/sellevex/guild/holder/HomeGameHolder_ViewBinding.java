/*
 * Looks up each view a HomeGameHolder uses in the source and stores it in the holder's fields,
 * throwing if any required id is missing. The delete view also gets a click listener that forwards
 * to onClick. unbind() sets every field to null, detaches that listener and then refuses a second
 * call.
 */
package com.sellevex.guild.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class HomeGameHolder_ViewBinding<T extends HomeGameHolder> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.delete so that unbind() can still remove the listener after the fields
   * are cleared.
   */
  private View deleteView;

  public HomeGameHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = finder.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = finder.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    // Looked up once as a plain View and then cast, so the field and the listener share one
    // instance and a missing-id error names both uses.
    View view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // The clicked view itself is passed so onClick can switch on its id. Butter Knife's debouncing
    // listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeGameFanli = finder.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
    target.homeGameDownload = finder.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.downNum = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.delete = null;
    target.homeGameFanli = null;
    target.homeGameDownload = null;
    target.gameSize = null;
    target.downLayout = null;

    // Removing the listener drops its hold on target, so the view no longer keeps the holder
    // alive.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
