/*
 * Finds each ShopDetActivity view by id in the source and stores it in the matching activity
 * field. It also attaches to eight clickable views a listener that forwards to target.onClick.
 * unbind reverses this: it nulls the fields, detaches the listeners and drops the target. A second
 * call to unbind throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class ShopDetActivity_ViewBinding<T extends ShopDetActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check in unbind relies on it.
   */
  protected T target;

  /**
   * Clickable views are kept privately because unbind nulls the activity fields before it detaches
   * the listeners.
   */
  private View viewShangcheng;

  private View viewDuihuan;

  private View viewDenglu;

  private View viewJian;

  private View viewJia;

  private View viewKefu;

  private View viewZiDuihuan;

  private View viewZhuce;

  /**
   * Each lookup is required: a missing id makes the finder throw, and the quoted text names the
   * field in that error. Views are found in declaration order, and clickable ones get their
   * listener right after the cast.
   */
  public ShopDetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    // Clickable views are found once as plain View, cast into the field, kept for unbind, and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = finder.castView(view, R.id.jian, "field 'jian'", TextView.class);
    viewJian = view;
    // DebouncingOnClickListener drops extra clicks that follow too quickly, so one tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shu = finder.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    view = finder.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = finder.castView(view, R.id.jia, "field 'jia'", TextView.class);
    viewJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopjifen = finder.findRequiredViewAsType(source, R.id.shopjifen, "field 'shopjifen'", TextView.class);
    target.keyongjifen = finder.findRequiredViewAsType(source, R.id.keyongjifen, "field 'keyongjifen'", TextView.class);
    target.guize = finder.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    view = finder.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = finder.castView(view, R.id.kefu, "field 'kefu'", TextView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    viewDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name shopDet differs from the id shop_det; the quoted text uses the field name.
    target.shopDet = finder.findRequiredViewAsType(source, R.id.shop_det, "field 'shopDet'", TextView.class);
    view = finder.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClick'");
    target.denglu = finder.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    viewDenglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = finder.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shangcheng, "field 'shangcheng' and method 'onClick'");
    target.shangcheng = finder.castView(view, R.id.shangcheng, "field 'shangcheng'", TextView.class);
    viewShangcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id zi_duihuan maps to field ziDuihuan, and onClick switches on this id to scroll the
    // page.
    view = finder.findRequiredView(source, R.id.zi_duihuan, "field 'ziDuihuan' and method 'onClick'");
    target.ziDuihuan = finder.castView(view, R.id.zi_duihuan, "field 'ziDuihuan'", TextView.class);
    viewZiDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views from here on are read-only targets with no listener, so only their fields are set.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvDet = finder.findRequiredViewAsType(source, R.id.tv_det, "field 'tvDet'", TextView.class);
    target.llPhysical = finder.findRequiredViewAsType(source, R.id.ll_physical, "field 'llPhysical'", LinearLayout.class);
    target.tvUsageIntroduction = finder.findRequiredViewAsType(source, R.id.tv_usage_introduction, "field 'tvUsageIntroduction'", TextView.class);
    target.llVirtual = finder.findRequiredViewAsType(source, R.id.ll_virtual, "field 'llVirtual'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails loudly instead of with a null pointer when unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the activity stops holding its views.
    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.jian = null;
    target.shu = null;
    target.jia = null;
    target.shopjifen = null;
    target.keyongjifen = null;
    target.guize = null;
    target.kefu = null;
    target.duihuan = null;
    target.shopDet = null;
    target.denglu = null;
    target.zhuce = null;
    target.shangcheng = null;
    target.ziDuihuan = null;
    target.scrollview = null;
    target.tvDet = null;
    target.llPhysical = null;
    target.tvUsageIntroduction = null;
    target.llVirtual = null;

    // Uses the private copies, since the activity fields are already null; each listener is
    // removed before its reference is dropped.
    viewJian.setOnClickListener(null);
    viewJian = null;
    viewJia.setOnClickListener(null);
    viewJia = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewDuihuan.setOnClickListener(null);
    viewDuihuan = null;
    viewDenglu.setOnClickListener(null);
    viewDenglu = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewShangcheng.setOnClickListener(null);
    viewShangcheng = null;
    viewZiDuihuan.setOnClickListener(null);
    viewZiDuihuan = null;

    // Clearing target is what makes a later unbind hit the guard above.
    this.target = null;
  }
}
