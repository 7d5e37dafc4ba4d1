/*
 * Assigns the fragment's view fields from the inflated view and attaches a listener to next that
 * calls the fragment's onClick; unbind reverses both steps. The constructor does all the binding,
 * so the fields are usable as soon as ButterKnife.bind returns.
 */
package com.sellevex.guild.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class RegisterEdtInformation_ViewBinding<T extends RegisterEdtInformation> implements Unbinder {
  protected T target;

  private View nextView;

  public RegisterEdtInformation_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.edtNickname = finder.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.checkBoy = finder.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = finder.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
    View view;
    // next is fetched as a plain View so it can be cast into the field and also kept in nextView,
    // where unbind later detaches its listener.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtNickname = null;
    target.edtPassword = null;
    target.checkBoy = null;
    target.checkGirl = null;
    target.next = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
