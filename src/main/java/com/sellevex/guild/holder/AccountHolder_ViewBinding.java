/*
 * Assigns an AccountHolder's tvName and delete fields from views found in the source. Debounced
 * clicks on delete go to onViewClicked. unbind reverses this: it clears the fields, detaches the
 * listener and drops the target, and a second call throws IllegalStateException.
 */
package com.sellevex.guild.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class AccountHolder_ViewBinding<T extends AccountHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the delete view so unbind can still remove its click listener after the target's field
   * is nulled.
   */
  private View view2131231088;

  public AccountHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.delete = null;

    view2131231088.setOnClickListener(null);
    view2131231088 = null;

    this.target = null;
  }
}
