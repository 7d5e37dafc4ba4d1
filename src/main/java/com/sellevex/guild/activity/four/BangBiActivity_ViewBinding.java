/*
 * Looks up every view BangBiActivity uses, including the wave, header, list, SpringView and error
 * views, and stores each one in the activity's fields. Only back gets a click listener, which
 * calls onClick. That view is kept here so unbind can remove its listener. unbind then nulls each
 * bound field and the target, so a second call throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.sellevex.guild.view.WaveView;
import com.mc.developmentkit.views.SpringView;

public class BangBiActivity_ViewBinding<T extends BangBiActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131230840;

  public BangBiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Every lookup here is required, so a layout without one of these ids makes the binding throw
    // while the activity is initialising.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back's click calls onClick with no view argument, which finishes the activity.
        target.onClick();
      }
    });
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.bangbiListview = finder.findRequiredViewAsType(source, R.id.bangbi_listview, "field 'bangbiListview'", ListView.class);
    target.bangbiSpringview = finder.findRequiredViewAsType(source, R.id.bangbi_springview, "field 'bangbiSpringview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so calling unbind again reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.bangbiListview = null;
    target.bangbiSpringview = null;
    target.errorText = null;
    target.errorLayout = null;

    // Removing the listener stops the back view from still calling into the activity after unbind.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    this.target = null;
  }
}
