/*
 * Fills DiscountZoneActivity's view fields from its layout and routes clicks on back and search to
 * its onClick, and unbind reverses all of it. Each id is looked up as required, so a missing view
 * or a view of the wrong type fails when binding, not later when a field is used. The two click
 * views are kept so unbind can detach their listeners, and target is cleared last, so a second
 * unbind throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

public class DiscountZoneActivity_ViewBinding<T extends DiscountZoneActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View backClickView;

  private View sreachClickView;

  public DiscountZoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same view serves as the sreach field and the search click source; onClick tells the two
    // apart by view id.
    view = finder.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    target.sreach = finder.castView(view, R.id.sreach, "field 'sreach'", ImageView.class);
    sreachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.sreach = null;
    target.gameName = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    sreachClickView.setOnClickListener(null);
    sreachClickView = null;

    this.target = null;
  }
}
