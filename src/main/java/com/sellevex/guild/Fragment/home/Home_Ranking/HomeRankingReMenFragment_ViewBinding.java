/*
 * Fills the fragment's three view fields from its layout and sends clicks on the more-ranking
 * button to the fragment's onClick through a debouncing listener. If any required id is missing,
 * binding fails. unbind clears the fields and the click listener and can run only once.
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

public class HomeRankingReMenFragment_ViewBinding<T extends HomeRankingReMenFragment> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so that unbind can remove its click listener.
   */
  private View view2131230928;

  public HomeRankingReMenFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listRanking = finder.findRequiredViewAsType(source, R.id.list_ranking, "field 'listRanking'", ListView.class);
    // findRequiredView throws with this description when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.btn_more_ranking, "field 'btnMoreRanking' and method 'onClick'");
    target.btnMoreRanking = finder.castView(view, R.id.btn_more_ranking, "field 'btnMoreRanking'", LinearLayout.class);
    view2131230928 = view;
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
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listRanking = null;
    target.btnMoreRanking = null;
    target.errorLayout = null;

    view2131230928.setOnClickListener(null);
    view2131230928 = null;

    this.target = null;
  }
}
