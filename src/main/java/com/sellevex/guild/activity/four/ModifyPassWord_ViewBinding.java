/*
 * Fills ModifyPassWord's six view fields from its layout and routes clicks on back and ok to the
 * single onClick(View), which branches on the view id; unbind clears the fields and listeners.
 * Because each lookup is required, a layout missing any of these ids fails during binding rather
 * than later through a null field. Calling unbind a second time throws, since target is nulled on
 * the first call.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class ModifyPassWord_ViewBinding<T extends ModifyPassWord> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listeners after the target's fields are cleared.
   */
  private View view2131230840;

  private View view2131231847;

  public ModifyPassWord_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtYuan = finder.findRequiredViewAsType(source, R.id.edt_yuan, "field 'edtYuan'", EditText.class);
    target.edtNew = finder.findRequiredViewAsType(source, R.id.edt_new, "field 'edtNew'", EditText.class);
    target.edtAgin = finder.findRequiredViewAsType(source, R.id.edt_agin, "field 'edtAgin'", EditText.class);
    // Ok is fetched as a plain View first, so one reference both fills the field and receives the
    // listener.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131231847 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.edtYuan = null;
    target.edtNew = null;
    target.edtAgin = null;
    target.ok = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131231847.setOnClickListener(null);
    view2131231847 = null;

    this.target = null;
  }
}
