/*
 * Looks up the fragment's three views in source and assigns them to its package-visible fields,
 * and wires btn_more_ranking to the fragment's onClick through a debouncing listener; unbind
 * reverses all of this.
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

public class HomeRankingTuiJianFragment_ViewBinding<T extends HomeRankingTuiJianFragment> implements Unbinder {
  protected T target;

  private View btnMoreRankingView;

  public HomeRankingTuiJianFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.listRanking = finder.findRequiredViewAsType(source, R.id.list_ranking, "field 'listRanking'", ListView.class);
    // Kept in btnMoreRankingView so that unbind can clear its click listener after the fragment's
    // fields are nulled.
    View view = finder.findRequiredView(source, R.id.btn_more_ranking, "field 'btnMoreRanking' and method 'onClick'");
    target.btnMoreRanking = finder.castView(view, R.id.btn_more_ranking, "field 'btnMoreRanking'", LinearLayout.class);
    btnMoreRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listRanking = null;
    target.btnMoreRanking = null;
    target.errorLayout = null;

    btnMoreRankingView.setOnClickListener(null);
    btnMoreRankingView = null;

    this.target = null;
  }
}
