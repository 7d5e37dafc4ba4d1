/*
 * Connects a SearchActivity's view fields to the views in its layout and sends clicks on the back,
 * search and delete views to its onClick. The constructor looks up each id with findRequiredView
 * or findRequiredViewAsType, which throw if a view is missing or has the wrong type. It keeps the
 * three clickable views so unbind can detach their listeners. unbind clears every field and
 * listener and then drops the target, so a second call throws IllegalStateException.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.google.android.flexbox.FlexboxLayout;
import com.mc.developmentkit.views.SpringView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.back.
   */
  private View backClickView;

  private View sreachClickView;

  private View deleteClickView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.flexboxLayout = finder.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.sreachListview = finder.findRequiredViewAsType(source, R.id.sreach_listview, "field 'sreachListview'", ListView.class);
    target.sreachSpringview = finder.findRequiredViewAsType(source, R.id.sreach_springview, "field 'sreachSpringview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.lishiLayout = finder.findRequiredViewAsType(source, R.id.lishi_layout, "field 'lishiLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    target.sreach = finder.castView(view, R.id.sreach, "field 'sreach'", TextView.class);
    sreachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteClickView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.gameName = null;
    target.flexboxLayout = null;
    target.sreachListview = null;
    target.sreachSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
    target.lishiLayout = null;
    target.sreach = null;
    target.delete = null;

    // The listeners capture target, so they are removed before target is cleared.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sreachClickView.setOnClickListener(null);
    sreachClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;

    this.target = null;
  }
}
