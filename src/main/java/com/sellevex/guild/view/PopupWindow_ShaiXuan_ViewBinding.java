/*
 * Fills the cha, quanbu, shop and ptb fields of a PopupWindow_ShaiXuan from a source view and
 * makes taps on cha call the target's onClick(); unbind reverses both steps.
 */
package com.sellevex.guild.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class PopupWindow_ShaiXuan_ViewBinding<T extends PopupWindow_ShaiXuan> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after target.cha itself has been nulled.
   */
  private View chaView;

  public PopupWindow_ShaiXuan_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.cha, "field 'cha' and method 'onClick'");
    target.cha = finder.castView(view, R.id.cha, "field 'cha'", ImageView.class);
    chaView = view;
    // The debouncing listener ignores clicks that arrive before the main loop re-enables it after
    // a handled click, so a double tap fires onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.quanbu = finder.findRequiredViewAsType(source, R.id.quanbu, "field 'quanbu'", TextView.class);
    target.shop = finder.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
    target.ptb = finder.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cha = null;
    target.quanbu = null;
    target.shop = null;
    target.ptb = null;

    chaView.setOnClickListener(null);
    chaView = null;

    this.target = null;
  }
}
