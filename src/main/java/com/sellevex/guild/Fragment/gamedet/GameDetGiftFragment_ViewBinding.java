/*
 * Fills GameDetGiftFragment's pager and two button fields from an inflated layout, routes clicks
 * on both buttons to the fragment's onClick, and undoes this on unbind. The field names differ
 * from the ids: ptlibaozl comes from R.id.ptlibao and czlibaozl from R.id.czlibao, and onClick
 * switches on those ids.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameDetGiftFragment_ViewBinding<T extends GameDetGiftFragment> implements Unbinder {
  protected T target;

  private View ptlibaoClickView;

  private View czlibaoClickView;

  public GameDetGiftFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.libaoranking = finder.findRequiredViewAsType(source, R.id.libao_ranking, "field 'libaoranking'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.ptlibao, "field 'ptlibaozl' and method 'onClick'");
    target.ptlibaozl = finder.castView(view, R.id.ptlibao, "field 'ptlibaozl'", Button.class);
    ptlibaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.czlibao, "field 'czlibaozl' and method 'onClick'");
    target.czlibaozl = finder.castView(view, R.id.czlibao, "field 'czlibaozl'", Button.class);
    czlibaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libaoranking = null;
    target.ptlibaozl = null;
    target.czlibaozl = null;

    // The button views are kept separately so their listeners, which hold the fragment, can still
    // be removed after the fragment's fields are nulled.
    ptlibaoClickView.setOnClickListener(null);
    ptlibaoClickView = null;
    czlibaoClickView.setOnClickListener(null);
    czlibaoClickView = null;

    this.target = null;
  }
}
