/*
 * Wires a DuihuanDialog to its layout. The constructor looks up the title, ok, cancel, context and
 * jifen views in source, assigns them to the dialog's fields, and routes ok and cancel clicks to
 * onClick. unbind undoes all of this.
 */
package com.sellevex.guild.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class DuihuanDialog_ViewBinding<T extends DuihuanDialog> implements Unbinder {
  protected T target;

  /**
   * The ok and cancel views are kept here so unbind can remove their click listeners.
   */
  private View view2131231847;

  private View view2131230970;

  public DuihuanDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView fails if the id is absent. DebouncingOnClickListener drops rapid repeat
    // clicks before forwarding to onClick.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131231847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.context = finder.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.ok = null;
    target.cancel = null;
    target.context = null;
    target.jifen = null;

    view2131231847.setOnClickListener(null);
    view2131231847 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;

    this.target = null;
  }
}
