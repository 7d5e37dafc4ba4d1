/*
 * Fills ModifyNickName's view fields from its layout and sends clicks on both the back and save
 * views to the single onClick(View), which tells them apart by id. unbind detaches both listeners
 * and clears the fields. Every id is required, so a layout lacking one fails at bind time, and a
 * second unbind throws.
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

public class ModifyNickName_ViewBinding<T extends ModifyNickName> implements Unbinder {
  protected T target;

  /**
   * The two view fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131230840;

  private View view2131230742;

  public ModifyNickName_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick switch on its id; the same handler also serves the
        // save button below.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Save, "field 'Save' and method 'onClick'");
    target.Save = finder.castView(view, R.id.Save, "field 'Save'", TextView.class);
    view2131230742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.Save = null;
    target.edtName = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230742.setOnClickListener(null);
    view2131230742 = null;

    this.target = null;
  }
}
