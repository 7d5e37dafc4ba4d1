/*
 * Fills the eight view fields of an AddressHolder from the source. Debounced clicks on the edit
 * and delete buttons both go to the holder's single onClick, which tells them apart by view id.
 * unbind nulls every field, removes both listeners and drops the target. A second call throws
 * IllegalStateException.
 */
package com.sellevex.guild.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class AddressHolder_ViewBinding<T extends AddressHolder> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the edit button's listener.
   */
  private View view2131230843;

  /**
   * Held so unbind can detach the delete button's listener.
   */
  private View view2131231088;

  public AddressHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addCheckbox = finder.findRequiredViewAsType(source, R.id.add_checkbox, "field 'addCheckbox'", CheckBox.class);
    target.checkText = finder.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    view = finder.findRequiredView(source, R.id.bainji, "field 'bainji' and method 'onClick'");
    target.bainji = finder.castView(view, R.id.bainji, "field 'bainji'", RelativeLayout.class);
    view2131230843 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view is fetched once, then cast and stored; a missing or wrongly typed view throws
    // at bind time.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llMain gets no listener here; AddressHolder attaches one itself when canclick is set.
    target.llMain = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.phone = null;
    target.address = null;
    target.addCheckbox = null;
    target.checkText = null;
    target.bainji = null;
    target.delete = null;
    target.llMain = null;

    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;

    this.target = null;
  }
}
