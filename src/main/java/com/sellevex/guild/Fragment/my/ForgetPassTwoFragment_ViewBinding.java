/*
 * Binds ForgetPassTwoFragment's two password fields and its next button from source, and routes
 * clicks on next through a debouncing listener to target.onClick. unbind nulls the three fields,
 * removes that listener and clears the target; a second call throws IllegalStateException.
 */
package com.sellevex.guild.Fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class ForgetPassTwoFragment_ViewBinding<T extends ForgetPassTwoFragment> implements Unbinder {
  protected T target;

  private View nextView;

  public ForgetPassTwoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.onePass = finder.findRequiredViewAsType(source, R.id.onePass, "field 'onePass'", EditText.class);
    target.twePass = finder.findRequiredViewAsType(source, R.id.twePass, "field 'twePass'", EditText.class);
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The wrapper discards the clicked view because the target's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.onePass = null;
    target.twePass = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
