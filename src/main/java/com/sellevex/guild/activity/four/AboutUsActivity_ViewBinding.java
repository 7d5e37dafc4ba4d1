/*
 * Looks up every view AboutUsActivity uses by id and writes each into the activity's fields. It
 * attaches a debouncing click listener that forwards to onClick on back and on the four row
 * layouts. Each clickable view is also kept in its own field so unbind can detach its listener.
 * unbind then nulls every field and the target, so a binding can be cleared only once.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the other ClickView fields serve the same
   * purpose.
   */
  private View backClickView;

  private View gzhLayClickView;

  private View qunLayClickView;

  private View kefuLayClickView;

  private View wangzhanLayClickView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, quoting
   * the given description, so a layout lacking any of these views fails at bind time instead of
   * leaving a null field.
   */
  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Clickable views are fetched as plain View and then cast, because the same View object is
    // stored for later listener removal and also receives the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.appicon = finder.findRequiredViewAsType(source, R.id.appicon, "field 'appicon'", ImageView.class);
    target.appname = finder.findRequiredViewAsType(source, R.id.appname, "field 'appname'", TextView.class);
    target.gongzh = finder.findRequiredViewAsType(source, R.id.gongzh, "field 'gongzh'", TextView.class);
    target.wanjiaqun = finder.findRequiredViewAsType(source, R.id.wanjiaqun, "field 'wanjiaqun'", TextView.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.wangzhan = finder.findRequiredViewAsType(source, R.id.wangzhan, "field 'wangzhan'", TextView.class);
    view = finder.findRequiredView(source, R.id.gzh_lay, "field 'gzhLay' and method 'onClick'");
    target.gzhLay = finder.castView(view, R.id.gzh_lay, "field 'gzhLay'", RelativeLayout.class);
    gzhLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qun_lay, "field 'qunLay' and method 'onClick'");
    target.qunLay = finder.castView(view, R.id.qun_lay, "field 'qunLay'", RelativeLayout.class);
    qunLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kefu_lay, "field 'kefuLay' and method 'onClick'");
    target.kefuLay = finder.castView(view, R.id.kefu_lay, "field 'kefuLay'", RelativeLayout.class);
    kefuLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wangzhan_lay, "field 'wangzhanLay' and method 'onClick'");
    target.wangzhanLay = finder.castView(view, R.id.wangzhan_lay, "field 'wangzhanLay'", RelativeLayout.class);
    wangzhanLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJianjieCN = finder.findRequiredViewAsType(source, R.id.tv_jianjie_cn, "field 'tvJianjieCN'", TextView.class);
    target.tvJianjieEN = finder.findRequiredViewAsType(source, R.id.tv_jianjie_en, "field 'tvJianjieEN'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the null check and the field clearing on the same reference.
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.appicon = null;
    target.appname = null;
    target.gongzh = null;
    target.wanjiaqun = null;
    target.qq = null;
    target.wangzhan = null;
    target.gzhLay = null;
    target.qunLay = null;
    target.kefuLay = null;
    target.wangzhanLay = null;
    target.tvJianjieCN = null;
    target.tvJianjieEN = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks that reach back into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    gzhLayClickView.setOnClickListener(null);
    gzhLayClickView = null;
    qunLayClickView.setOnClickListener(null);
    qunLayClickView = null;
    kefuLayClickView.setOnClickListener(null);
    kefuLayClickView = null;
    wangzhanLayClickView.setOnClickListener(null);
    wangzhanLayClickView = null;

    this.target = null;
  }
}
