/*
 * Looks up each DHXQActivity view by id in source, fails if one is missing, and assigns it to the
 * matching field. back, fuzhi and qq each get a debounced listener that forwards to onClick(View),
 * which branches on the view id. unbind clears all fourteen fields, detaches the three listeners
 * and drops the target, so a binding can be released only once.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class DHXQActivity_ViewBinding<T extends DHXQActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners from these three views.
   */
  private View viewBack;

  private View viewFuzhi;

  private View viewQq;

  public DHXQActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shuoming = finder.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    target.jihuoma = finder.findRequiredViewAsType(source, R.id.jihuoma, "field 'jihuoma'", TextView.class);
    // findRequiredView followed by castView is used where one lookup must serve both the field and
    // the listener; fields with no listener use findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
    target.fuzhi = finder.castView(view, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    viewFuzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // jihuo_layout maps to jihuoLayout and address_you to addressYou. The string argument names
    // the field in the exception thrown when the view is missing or has the wrong type.
    target.jihuoLayout = finder.findRequiredViewAsType(source, R.id.jihuo_layout, "field 'jihuoLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'", TextView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mingzi = finder.findRequiredViewAsType(source, R.id.mingzi, "field 'mingzi'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressYou = finder.findRequiredViewAsType(source, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.name = null;
    target.shuoming = null;
    target.jihuoma = null;
    target.fuzhi = null;
    target.jihuoLayout = null;
    target.qq = null;
    target.mingzi = null;
    target.phone = null;
    target.address = null;
    target.addressYou = null;

    // Listeners are removed after the fields are nulled. The private view references make this
    // possible, and they are dropped afterwards too.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFuzhi.setOnClickListener(null);
    viewFuzhi = null;
    viewQq.setOnClickListener(null);
    viewQq = null;

    this.target = null;
  }
}
