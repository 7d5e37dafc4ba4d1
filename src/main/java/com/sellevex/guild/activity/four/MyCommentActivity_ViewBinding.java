/*
 * Fills MyCommentActivity's nine view fields from the layout and hooks the back view to its
 * onClick, then nulls them all in unbind. Each lookup is a required Finder lookup by id. backView
 * is kept so that unbind can detach the listener. Because unbind clears target, it can succeed
 * only once per binding.
 */
package com.sellevex.guild.activity.four;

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

public class MyCommentActivity_ViewBinding<T extends MyCommentActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // The back view is fetched as a plain View first so it can be cast into the field, remembered
    // as backView and given the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener forwards the tap to target.onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plListview = finder.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", ListView.class);
    target.plSpringview = finder.findRequiredViewAsType(source, R.id.pl_springview, "field 'plSpringview'", SpringView.class);
    target.you = finder.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.tiao = finder.findRequiredViewAsType(source, R.id.tiao, "field 'tiao'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a repeat call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.plListview = null;
    target.plSpringview = null;
    target.you = null;
    target.errorText = null;
    target.errorLayout = null;
    target.tiao = null;

    // Detaching the listener drops the reference to target that the listener captured.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
