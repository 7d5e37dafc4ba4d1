/*
 * Assigns the eleven annotated views of a HomeRankingHolder from a view tree, looking each one up
 * by id and checking its class. unbind sets all of them back to null and then drops the target, so
 * the holder's views can't be reached through this binding afterwards.
 */
package com.sellevex.guild.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.sellevex.guild.R;

public class HomeRankingHolder_ViewBinding<T extends HomeRankingHolder> implements Unbinder {
  protected T target;

  public HomeRankingHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Any id that is missing from source, or bound to a view of another class, raises an error
    // whose text carries the quoted field name.
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = finder.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.starttimes = finder.findRequiredViewAsType(source, R.id.starttime, "field 'starttimes'", TextView.class);
    target.tvGameType = finder.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    // btn_down must be a TextView or a subclass of it, because the holder changes its text, colour
    // and background.
    target.homeGameDownload = finder.findRequiredViewAsType(source, R.id.btn_down, "field 'homeGameDownload'", TextView.class);
    target.layoutHint = finder.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
    // The progress bar must be a RoundCornerProgressBar, since the holder calls setProgress on
    // that type.
    target.progressbar = finder.findRequiredViewAsType(source, R.id.down_progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.spend = finder.findRequiredViewAsType(source, R.id.down_spend, "field 'spend'", TextView.class);
    // The field named size is bound to down_hint; Status and xiazai write the downloaded/total
    // text into it.
    target.size = finder.findRequiredViewAsType(source, R.id.down_hint, "field 'size'", TextView.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGameName = null;
    target.tvGameSize = null;
    target.starttimes = null;
    target.tvGameType = null;
    target.homeGameDownload = null;
    target.layoutHint = null;
    target.progressbar = null;
    target.spend = null;
    target.size = null;
    target.downLayout = null;
    target.imgIcon = null;

    this.target = null;
  }
}
