/*
 * Connects a ShareActivity's eight clickable views to its fields and sends a click on any of them
 * to the activity's onClick, which tells them apart by view id. Each view is found with
 * findRequiredView, which throws if the id is absent, and is then cast to its field type. pyq is
 * cast to LinearLayout and the others to RelativeLayout, so the layout's view types must match
 * these. A reference to each view is kept so unbind can detach its listener after the fields are
 * nulled.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  private View qqClickView;

  private View weixinClickView;

  private View pyqClickView;

  private View kongjianClickView;

  private View xlwbClickView;

  private View txwbClickView;

  private View faceboolClickView;

  private View twitterClickView;

  public ShareActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
    qqClickView = view;
    // Each listener is debounced, so a rapid double tap on one view reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    weixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pyq, "field 'pyq' and method 'onClick'");
    target.pyq = finder.castView(view, R.id.pyq, "field 'pyq'", LinearLayout.class);
    pyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kongjian, "field 'kongjian' and method 'onClick'");
    target.kongjian = finder.castView(view, R.id.kongjian, "field 'kongjian'", RelativeLayout.class);
    kongjianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlwb, "field 'xlwb' and method 'onClick'");
    target.xlwb = finder.castView(view, R.id.xlwb, "field 'xlwb'", RelativeLayout.class);
    xlwbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txwb, "field 'txwb' and method 'onClick'");
    target.txwb = finder.castView(view, R.id.txwb, "field 'txwb'", RelativeLayout.class);
    txwbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.facebool, "field 'facebool' and method 'onClick'");
    target.facebool = finder.castView(view, R.id.facebool, "field 'facebool'", RelativeLayout.class);
    faceboolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onClick'");
    target.twitter = finder.castView(view, R.id.twitter, "field 'twitter'", RelativeLayout.class);
    twitterClickView = view;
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qq = null;
    target.weixin = null;
    target.pyq = null;
    target.kongjian = null;
    target.xlwb = null;
    target.txwb = null;
    target.facebool = null;
    target.twitter = null;

    // Listeners are removed through the saved views because the target's fields have just been
    // nulled.
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
    pyqClickView.setOnClickListener(null);
    pyqClickView = null;
    kongjianClickView.setOnClickListener(null);
    kongjianClickView = null;
    xlwbClickView.setOnClickListener(null);
    xlwbClickView = null;
    txwbClickView.setOnClickListener(null);
    txwbClickView = null;
    faceboolClickView.setOnClickListener(null);
    faceboolClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
