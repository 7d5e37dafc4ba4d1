/*
 * Binds the settings screen's views to fields of its activity, routes clicks on six of them to the
 * activity's onClick(View), and undoes all of it on unbind. The constructor runs once per binding.
 * It looks up each view by id in source and assigns it to target. Views that also get a click
 * listener are kept in the view* fields so that unbind can strip those listeners later. unbind
 * must run at most once: it nulls every bound field, detaches the listeners and clears target, and
 * a second call throws.
 */
package com.sellevex.guild.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.sellevex.guild.view.SwitchButton;
import com.sellevex.guild.view.WaveView;

/**
 * Target is generic, so the same binding also serves subclasses of SetActivity.
 */
public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here, apart from target's fields, so unbind can still reach them
   * after it has nulled the target's references.
   */
  private View viewBack;

  private View viewShare;

  private View viewQingli;

  private View viewVersion;

  private View viewAboutUs;

  private View viewTuichu;

  public SetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up in source and casts the view to the given class; the
    // quoted description only feeds the exception message thrown when the view is absent or of the
    // wrong type.
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.wangluo = finder.findRequiredViewAsType(source, R.id.wangluo, "field 'wangluo'", SwitchButton.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also receive the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Each listener only forwards to target.onClick, so the activity tells the six views apart by
    // id; the debouncing base class ignores further taps until the main thread re-enables clicks,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", SwitchButton.class);
    target.anzhuang = finder.findRequiredViewAsType(source, R.id.anzhuang, "field 'anzhuang'", SwitchButton.class);
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qingli, "field 'qingli' and method 'onClick'");
    target.qingli = finder.castView(view, R.id.qingli, "field 'qingli'", RelativeLayout.class);
    viewQingli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banben = finder.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    view = finder.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = finder.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = finder.castView(view, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = finder.castView(view, R.id.tuichu, "field 'tuichu'", RelativeLayout.class);
    viewTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.news = finder.findRequiredViewAsType(source, R.id.news, "field 'news'", ImageView.class);
    target.zhazha = finder.findRequiredViewAsType(source, R.id.zhazha, "field 'zhazha'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wave = null;
    target.tou = null;
    target.setting = null;
    target.toubu = null;
    target.wangluo = null;
    target.back = null;
    target.delete = null;
    target.anzhuang = null;
    target.share = null;
    target.qingli = null;
    target.banben = null;
    target.version = null;
    target.aboutUs = null;
    target.tuichu = null;
    target.news = null;
    target.zhazha = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // activity from keeping the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewQingli.setOnClickListener(null);
    viewQingli = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewTuichu.setOnClickListener(null);
    viewTuichu = null;

    this.target = null;
  }
}
