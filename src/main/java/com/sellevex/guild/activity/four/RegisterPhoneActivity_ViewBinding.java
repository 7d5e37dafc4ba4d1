/*
 * Looks up each view of RegisterPhoneActivity by id through the Finder, stores it in the
 * activity's fields, and attaches click listeners that forward to onViewClicked. The four
 * clickable views are also kept in fields of this object, so unbind can detach their listeners and
 * release them. Every lookup is required, so construction must come after the layout has been set.
 * unbind may run only once.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class RegisterPhoneActivity_ViewBinding<T extends RegisterPhoneActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a second call.
   */
  protected T target;

  /**
   * This field and the next three keep the back, code, next and agreement views, so unbind can
   * remove their click listeners.
   */
  private View view2131230840;

  private View view2131232583;

  private View view2131231825;

  private View view2131232839;

  public RegisterPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is missing or the view
    // has another type, so a layout change surfaces at bind time.
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // been posted, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131232583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = finder.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131231825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    view2131232839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes get no click listener here; their mutual exclusion is set up in initView.
    target.checkBoy = finder.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = finder.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views.
    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.next = null;
    target.xieyi = null;
    target.checkBoy = null;
    target.checkGirl = null;

    // Listeners are removed before the references are cleared, so the views no longer point back
    // to the activity through the anonymous listeners.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131232583.setOnClickListener(null);
    view2131232583 = null;
    view2131231825.setOnClickListener(null);
    view2131231825 = null;
    view2131232839.setOnClickListener(null);
    view2131232839 = null;

    this.target = null;
  }
}
