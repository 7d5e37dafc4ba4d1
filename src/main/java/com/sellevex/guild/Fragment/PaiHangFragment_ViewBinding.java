/*
 * Binds the PaiHangFragment view fields from the inflated layout and routes clicks on the three
 * header rows and the three download buttons to the fragment's single onClick. The constructor
 * fills the target's fields and keeps each clickable view in a field of its own. unbind reverses
 * both steps. A binding is used once: unbind clears target, and a second call throws.
 */
package com.sellevex.guild.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

/**
 * Holds the fragment until unbind, plus the six views that received click listeners.
 */
public class PaiHangFragment_ViewBinding<T extends PaiHangFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds one clickable view so unbind can detach its listener:
   * view2131232700 holds twe, view2131231850 one, view2131232361 three, view2131231135 dowm2,
   * view2131231134 dowm1 and view2131231136 dowm3.
   */
  private View view2131232700;

  private View view2131231850;

  private View view2131232361;

  private View view2131231135;

  private View view2131231134;

  private View view2131231136;

  public PaiHangFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required-view lookups throw, with the quoted field text in the message, when a view is
    // missing or of another type. The layout must therefore keep every id used here.
    target.icon2 = finder.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.name2 = finder.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    // Clickable views are found first and cast afterwards, so one View object is both stored on
    // the target and kept here for unbind.
    view = finder.findRequiredView(source, R.id.twe, "field 'twe' and method 'onClick'");
    target.twe = finder.castView(view, R.id.twe, "field 'twe'", LinearLayout.class);
    view2131232700 = view;
    // Forwards to the fragment's onClick, which tells the six views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon1 = finder.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.name1 = finder.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = finder.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    view2131231850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon3 = finder.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.name3 = finder.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    view = finder.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = finder.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    view2131232361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.dowm2, "field 'dowm2' and method 'onClick'");
    target.dowm2 = finder.castView(view, R.id.dowm2, "field 'dowm2'", TextView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dowm1, "field 'dowm1' and method 'onClick'");
    target.dowm1 = finder.castView(view, R.id.dowm1, "field 'dowm1'", TextView.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dowm3, "field 'dowm3' and method 'onClick'");
    target.dowm3 = finder.castView(view, R.id.dowm3, "field 'dowm3'", TextView.class);
    view2131231136 = view;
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, so the fragment keeps no reference to these views after unbind.
    target.icon2 = null;
    target.name2 = null;
    target.twe = null;
    target.icon1 = null;
    target.name1 = null;
    target.one = null;
    target.icon3 = null;
    target.name3 = null;
    target.three = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;
    target.dowm2 = null;
    target.dowm1 = null;
    target.dowm3 = null;

    // Each listener is removed before its field is dropped, because that field is the only
    // reference this class keeps to the view.
    view2131232700.setOnClickListener(null);
    view2131232700 = null;
    view2131231850.setOnClickListener(null);
    view2131231850 = null;
    view2131232361.setOnClickListener(null);
    view2131232361 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;

    // Clearing target marks the binding as used.
    this.target = null;
  }
}
