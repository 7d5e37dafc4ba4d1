/*
 * Connects a PaihangHolder to its inflated row: the constructor finds each widget by resource id
 * in source and stores it in the matching holder field, and unbind sets all those fields back to
 * null. findRequiredViewAsType fails when a view is missing or of another type, and names the
 * field in its message. unbind can succeed only once per binding.
 */
package com.sellevex.guild.holder;

import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class PaihangHolder_ViewBinding<T extends PaihangHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  public PaihangHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mingci = finder.findRequiredViewAsType(source, R.id.mingci, "field 'mingci'", TextView.class);
    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = finder.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    target.homeGameDownload = finder.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.homeGameFanli = finder.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mingci = null;
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.downLayout = null;
    target.homeGameDownload = null;
    target.homeGameFanli = null;

    // Dropping the reference lets the check above reject repeated calls and stops the binding from
    // keeping the holder.
    this.target = null;
  }
}
