/*
 * Binds the views of a MyGameHolder item layout into the holder's fields and sends debounced
 * clicks on the delete view to the holder's onClick(View). The constructor looks up each view by
 * resource id in the given source through the Finder, which throws if a required view is missing
 * or has another type. unbind reverses the work: it nulls every assigned field, detaches the click
 * listener and clears the target, so each binding can be unbound only once.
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
import com.sellevex.guild.view.SwipeListLayout;
import com.mc.developmentkit.views.FilletImageView;

public class MyGameHolder_ViewBinding<T extends MyGameHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Raw delete view, kept only so unbind can remove the listener the constructor gave it.
   */
  private View delete;

  public MyGameHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = finder.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = finder.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    // The delete view is fetched untyped first because the same view both fills the field and
    // receives the listener; castView then checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    delete = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so the holder's
    // onClick(View) gets the clicked view once per accepted tap.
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
    target.sllMain = finder.findRequiredViewAsType(source, R.id.sll_main, "field 'sllMain'", SwipeListLayout.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvTop = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here stops a second call from reaching the
    // already nulled delete view.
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
    target.sllMain = null;
    target.tvDelete = null;
    target.tvTop = null;

    // Clearing the listener removes the anonymous class's reference to the holder, so the view no
    // longer keeps the holder reachable.
    delete.setOnClickListener(null);
    delete = null;

    this.target = null;
  }
}
