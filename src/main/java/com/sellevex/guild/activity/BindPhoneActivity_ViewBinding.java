/*
 * Binds BindPhoneActivity's eight view fields and sends clicks on back, btn_bind_code and
 * btn_bind_submit to its single onClick, which switches on the view id. Each clickable view is
 * also kept in a private field, because unbind needs it to detach the listener after the target's
 * fields are already nulled. findRequiredView and castView fail at bind time if an id is missing
 * or has the wrong type.
 */
package com.sellevex.guild.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View backClickView;

  private View btnBindCodeClickView;

  private View btnBindSubmitClickView;

  public BindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
    // needed for the listener as well as the cast field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // one has been dispatched, then forwards the view to the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.etBindPhone = finder.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_bind_code, "field 'btnBindCode' and method 'onClick'");
    target.btnBindCode = finder.castView(view, R.id.btn_bind_code, "field 'btnBindCode'", Button.class);
    btnBindCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBindCode = finder.findRequiredViewAsType(source, R.id.et_bind_code, "field 'etBindCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_bind_submit, "field 'btnBindSubmit' and method 'onClick'");
    target.btnBindSubmit = finder.castView(view, R.id.btn_bind_submit, "field 'btnBindSubmit'", Button.class);
    btnBindSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.etBindPhone = null;
    target.btnBindCode = null;
    target.etBindCode = null;
    target.btnBindSubmit = null;

    // Removing the listeners drops their references to target, which the anonymous classes
    // capture.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnBindCodeClickView.setOnClickListener(null);
    btnBindCodeClickView = null;
    btnBindSubmitClickView.setOnClickListener(null);
    btnBindSubmitClickView = null;

    this.target = null;
  }
}
