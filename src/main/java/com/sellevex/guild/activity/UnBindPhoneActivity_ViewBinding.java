/*
 * Binds UnBindPhoneActivity's views by resource id and routes clicks on four of them to the
 * activity's onClick(View), then undoes all of it in unbind(). The constructor looks up each view
 * in source, stores it in the target's field, and keeps the clickable views so their listeners can
 * be removed later. unbind() must be called at most once, after construction, and it leaves the
 * target's view fields null.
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

public class UnBindPhoneActivity_ViewBinding<T extends UnBindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Raw references to the four clickable views, held only so unbind() can detach their listeners
   * after the target's fields are cleared.
   */
  private View backView;

  private View btnUnbindCodeView;

  private View btnUnbindSubmitView;

  private View tvUnbindServiceView;

  /**
   * Each lookup is "required": ButterKnife throws if the id is missing from source or has the
   * wrong type, so the layout must contain every one of these ids. All four listeners call the
   * same target.onClick(v), so the activity must tell the buttons apart by the view it receives.
   */
  public UnBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // A View is fetched first and then cast, rather than fetched as the typed class, because the
    // untyped reference is also kept in backView and given the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's dispatch
    // has re-enabled it, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.tvUnbindPhone = finder.findRequiredViewAsType(source, R.id.tv_unbind_phone, "field 'tvUnbindPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_unbind_code, "field 'btnUnbindCode' and method 'onClick'");
    target.btnUnbindCode = finder.castView(view, R.id.btn_unbind_code, "field 'btnUnbindCode'", Button.class);
    btnUnbindCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etUnbindCode = finder.findRequiredViewAsType(source, R.id.et_unbind_code, "field 'etUnbindCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_unbind_submit, "field 'btnUnbindSubmit' and method 'onClick'");
    target.btnUnbindSubmit = finder.castView(view, R.id.btn_unbind_submit, "field 'btnUnbindSubmit'", Button.class);
    btnUnbindSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unbind_service, "field 'tvUnbindService' and method 'onClick'");
    target.tvUnbindService = finder.castView(view, R.id.tv_unbind_service, "field 'tvUnbindService'", TextView.class);
    tvUnbindServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.tvUnbindPhone = null;
    target.btnUnbindCode = null;
    target.etUnbindCode = null;
    target.btnUnbindSubmit = null;
    target.tvUnbindService = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    btnUnbindCodeView.setOnClickListener(null);
    btnUnbindCodeView = null;
    btnUnbindSubmitView.setOnClickListener(null);
    btnUnbindSubmitView = null;
    tvUnbindServiceView.setOnClickListener(null);
    tvUnbindServiceView = null;

    // Done last so that any earlier step can still use the target, and so the state check above
    // catches repeat calls.
    this.target = null;
  }
}
