/*
 * Looks up each view of BandPayActivity by id and stores it in the matching activity field. Clicks
 * on back and btn_tijiao are routed to onViewClicked through debouncing listeners. Those two
 * clickable views are also kept here so that unbind can detach their listeners. unbind then nulls
 * every activity field and the target, so a second call throws.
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

public class BandPayActivity_ViewBinding<T extends BandPayActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the back and submit views so that unbind can reach their click listeners.
   */
  private View view2131230840;

  private View view2131230953;

  public BandPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // findRequiredView throws if the id is not in the layout, so the layout ids and these lookups
    // must stay in step.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap on a button gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editHao = finder.findRequiredViewAsType(source, R.id.edit_hao, "field 'editHao'", EditText.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = finder.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", TextView.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because the target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.editHao = null;
    target.editName = null;
    target.editPass = null;
    target.btnTijiao = null;

    // Removing the listeners stops the stored views from still calling into the activity after
    // unbind.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;

    this.target = null;
  }
}
