/*
 * Wires the three view fields of GameDetKaifuFragment to views in the inflated layout by id, and
 * nulls them again on unbind.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameDetKaifuFragment_ViewBinding<T extends GameDetKaifuFragment> implements Unbinder {
  protected T target;

  public GameDetKaifuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.gameListview = finder.findRequiredViewAsType(source, R.id.game_listview, "field 'gameListview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorText = null;
    target.errorLayout = null;
    target.gameListview = null;

    this.target = null;
  }
}
