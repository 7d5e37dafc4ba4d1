/*
 * Connects a PopupWindow_address to its inflated layout by storing ten views on the target. Clicks
 * on address_wu, address_you, cancel and duihuan go to the target's onClick(View), which switches
 * on the view id. unbind nulls the fields and detaches the four listeners.
 */
package com.sellevex.guild.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class PopupWindow_address_ViewBinding<T extends PopupWindow_address> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here because unbind nulls the target fields first and still
   * needs these views to remove their listeners.
   */
  private View addressWuView;

  private View addressYouView;

  private View cancelView;

  private View duihuanView;

  public PopupWindow_address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails the bind if the layout has no view with this id, and castView then
    // checks that it is a RelativeLayout before it is stored.
    view = finder.findRequiredView(source, R.id.address_wu, "field 'addressWu' and method 'onClick'");
    target.addressWu = finder.castView(view, R.id.address_wu, "field 'addressWu'", RelativeLayout.class);
    addressWuView = view;
    // Each debouncing listener passes the clicked view on, so onClick can tell the four sources
    // apart by id. Clicks that arrive before the shared debounce is re-enabled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = finder.findRequiredView(source, R.id.address_you, "field 'addressYou' and method 'onClick'");
    target.addressYou = finder.castView(view, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
    addressYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wai gets no listener; the popup reads its top to decide whether a touch falls outside the
    // panel.
    target.wai = finder.findRequiredViewAsType(source, R.id.wai, "field 'wai'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressWu = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.addressYou = null;
    target.cancel = null;
    target.wai = null;
    target.duihuan = null;
    target.shuliang = null;
    target.jifen = null;

    // Listeners are removed so these views no longer reach the popup after unbind.
    addressWuView.setOnClickListener(null);
    addressWuView = null;
    addressYouView.setOnClickListener(null);
    addressYouView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;

    this.target = null;
  }
}
