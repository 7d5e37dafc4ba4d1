/*
 * Looks up the gift detail layout's views in a source through the Finder, stores them in
 * GiftDetActivity's fields, and sends back and duihuan clicks to its onClick(View). unbind clears
 * those fields, detaches both listeners and drops the target, and it throws if run a second time.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GiftDetActivity_ViewBinding<T extends GiftDetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View backClickView;

  private View duihuanClickView;

  public GiftDetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The untyped view serves both the back field and the listener, so it is fetched once and then
    // cast.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.riqi = finder.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    target.giftCont = finder.findRequiredViewAsType(source, R.id.gift_cont, "field 'giftCont'", TextView.class);
    target.shuming = finder.findRequiredViewAsType(source, R.id.shuming, "field 'shuming'", TextView.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    // duihuan is typed as a TextView but is still clickable. Its clicks reach the same onClick as
    // back, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.riqi = null;
    target.giftCont = null;
    target.shuming = null;
    target.qq = null;
    target.duihuan = null;

    // Removing each listener drops its captured reference to target before the view itself is
    // released.
    backClickView.setOnClickListener(null);
    backClickView = null;
    duihuanClickView.setOnClickListener(null);
    duihuanClickView = null;

    this.target = null;
  }
}
