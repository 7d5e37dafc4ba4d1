/*
 * Finds the ranking list, the more-ranking button and the error text in the given source, assigns
 * them to the fragment's bound fields and routes the button's clicks to its onClick. unbind clears
 * all of this again. It must follow the constructor and may run only once, because a second call
 * sees a null target and throws IllegalStateException.
 */
package com.sellevex.guild.Fragment.home.Home_Ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class HomeRankingZuiXinFragment_ViewBinding<T extends HomeRankingZuiXinFragment> implements Unbinder {
  protected T target;

  private View btnMoreRankingView;

  public HomeRankingZuiXinFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.listRanking = finder.findRequiredViewAsType(source, R.id.list_ranking, "field 'listRanking'", ListView.class);
    View view;
    // findRequiredView throws if the id is missing, and the message string is used only in that
    // exception.
    view = finder.findRequiredView(source, R.id.btn_more_ranking, "field 'btnMoreRanking' and method 'onClick'");
    target.btnMoreRanking = finder.castView(view, R.id.btn_more_ranking, "field 'btnMoreRanking'", LinearLayout.class);
    // The button view is kept here so unbind can remove its listener after the target's field has
    // been set to null.
    btnMoreRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listRanking = null;
    target.btnMoreRanking = null;
    target.errorLayout = null;

    btnMoreRankingView.setOnClickListener(null);
    btnMoreRankingView = null;

    this.target = null;
  }
}
