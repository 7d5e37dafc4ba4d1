/*
 * Looks up each DHPTBActivity view by id in source, fails if one is missing, and assigns it to the
 * matching field. The two clickable views, back and duihuan, both forward to onClick(View), which
 * tells them apart by id. unbind clears every field and detaches both listeners, and calling it
 * twice throws.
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

public class DHPTBActivity_ViewBinding<T extends DHPTBActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are kept here so unbind can still detach their listeners after the target's
   * fields have been nulled.
   */
  private View viewBack;

  private View viewDuihuan;

  public DHPTBActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.bili = finder.findRequiredViewAsType(source, R.id.bili, "field 'bili'", TextView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", EditText.class);
    target.xhjifen = finder.findRequiredViewAsType(source, R.id.xhjifen, "field 'xhjifen'", TextView.class);
    // The same View instance is assigned to duihuan and given the listener, so the field and the
    // click source are always the same view.
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    viewDuihuan = view;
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
    // A null target marks a binding that was already released, so a second unbind fails at once
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tou = null;
    target.back = null;
    target.jifen = null;
    target.bili = null;
    target.shuliang = null;
    target.xhjifen = null;
    target.duihuan = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDuihuan.setOnClickListener(null);
    viewDuihuan = null;

    this.target = null;
  }
}
