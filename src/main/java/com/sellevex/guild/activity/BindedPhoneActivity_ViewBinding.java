/*
 * Binds BindedPhoneActivity's six view fields and sends clicks on back and btn_unbind_phone to its
 * onClick, which switches on the view id. The two clickable views are also kept here, because
 * unbind detaches their listeners after nulling the target's fields. A missing id or a wrong view
 * type fails at bind time, not later at first use.
 */
package com.sellevex.guild.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class BindedPhoneActivity_ViewBinding<T extends BindedPhoneActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  private View btnUnbindPhoneClickView;

  public BindedPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one was
    // dispatched; without it, a double tap could open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_unbind_phone, "field 'btnUnbindPhone' and method 'onClick'");
    target.btnUnbindPhone = finder.castView(view, R.id.btn_unbind_phone, "field 'btnUnbindPhone'", Button.class);
    btnUnbindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBindPhone = finder.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.btnUnbindPhone = null;
    target.tvBindPhone = null;

    // Detaching the listeners releases their captured reference to target along with the view
    // references.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnUnbindPhoneClickView.setOnClickListener(null);
    btnUnbindPhoneClickView = null;

    this.target = null;
  }
}
