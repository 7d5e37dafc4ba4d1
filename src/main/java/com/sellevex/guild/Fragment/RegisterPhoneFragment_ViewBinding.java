/*
 * Connects a RegisterPhoneFragment to its layout. delete and next are stored on the target, and
 * their debounced clicks go to target.onClick, while edPhone is only looked up. unbind clears the
 * target's fields, detaches both listeners and marks the binding spent, so a second unbind throws.
 */
package com.sellevex.guild.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class RegisterPhoneFragment_ViewBinding<T extends RegisterPhoneFragment> implements Unbinder {
  protected T target;

  private View viewDelete;

  private View viewNext;

  public RegisterPhoneFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is attached here; the fragment adds its own TextWatcher after binding.
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.delete = null;
    target.edPhone = null;
    target.next = null;

    // The listeners are removed through this object's own references because the target's fields
    // were nulled just above.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
