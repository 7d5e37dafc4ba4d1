/*
 * Wires ForgetPassOneFragment's view fields and clicks. The constructor finds each required view
 * in source, casts it to the field's type, and attaches debouncing listeners that forward to
 * target.onClick for the code and confirm buttons. unbind nulls the five fields, detaches both
 * listeners and drops the target, so it can succeed only once.
 */
package com.sellevex.guild.Fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class ForgetPassOneFragment_ViewBinding<T extends ForgetPassOneFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View yanzhengView;

  private View okView;

  public ForgetPassOneFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onClick'");
    target.yanzheng = finder.castView(view, R.id.yanzheng, "field 'yanzheng'", TextView.class);
    yanzhengView = view;
    // The debouncing wrapper drops rapid repeat taps before calling onClick, which then switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yanzhengma = finder.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnKefu = finder.findRequiredViewAsType(source, R.id.btn_kefu, "field 'btnKefu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yanzheng = null;
    target.phone = null;
    target.yanzhengma = null;
    target.ok = null;
    target.btnKefu = null;

    yanzhengView.setOnClickListener(null);
    yanzhengView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
