/*
 * Fills the activity's view fields from the inflated layout, hooks the back and filter views to
 * its onClick, and undoes both in unbind. The constructor does every lookup at once and fails if
 * any required view is missing from the layout. The two clickable views are kept so unbind can
 * detach their listeners. unbind must run at most once, since a second call finds target null and
 * throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

@SuppressWarnings("unchecked")
public class MyDHJLActivity_ViewBinding<T extends MyDHJLActivity> implements Unbinder {
  protected T target;

  /**
   * Back view, held only so unbind can remove its click listener.
   */
  private View view2131230840;

  /**
   * Filter icon, held only so unbind can remove its click listener.
   */
  private View view2131232229;

  public MyDHJLActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    // The debouncing listener passes the clicked view to onClick, which tells back from filter by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.shuaixuan, "field 'shuaixuan' and method 'onClick'");
    target.shuaixuan = finder.castView(view, R.id.shuaixuan, "field 'shuaixuan'", ImageView.class);
    view2131232229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.jlListview = finder.findRequiredViewAsType(source, R.id.jl_listview, "field 'jlListview'", ListView.class);
    target.jlSpringview = finder.findRequiredViewAsType(source, R.id.jl_springview, "field 'jlSpringview'", SpringView.class);
    target.llError = finder.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this stops a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.shuaixuan = null;
    target.jifen = null;
    target.jlListview = null;
    target.jlSpringview = null;
    target.llError = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131232229.setOnClickListener(null);
    view2131232229 = null;

    this.target = null;
  }
}
