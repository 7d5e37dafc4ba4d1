/*
 * Binds the views of EditActivity's layout into the activity's fields and routes ten clickable
 * rows to the activity's single onClick(View) handler. The constructor looks up each view by
 * resource id through the Finder, casts it to the field's type and, for each clickable view, keeps
 * its own reference so unbind() can detach the listener later. Every click passes through a
 * DebouncingOnClickListener and hands the clicked view on, so one handler serves all ten rows.
 * unbind() clears the fields and listeners and then the target, so it can succeed only once.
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

/**
 * T is bounded by EditActivity so the same binding also serves subclasses, and target stays set
 * from construction until unbind() nulls it.
 */
public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  protected T target;

  /**
   * These private View fields, one per clickable row, exist only so unbind() can remove the
   * listener set in the constructor; they are not exposed to the activity.
   */
  private View backView;

  private View touxiangView;

  private View xgNicknameView;

  private View xgPasswordView;

  private View xgShouhuoView;

  private View tuichuView;

  private View xingbieLayView;

  private View renzhengLayView;

  private View rlBindPhoneView;

  private View bangdingPayView;

  public EditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has another type,
    // and the quoted description names the field in that error.
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Clickable views are fetched with findRequiredView and cast separately, because the same
    // uncast view is needed both for the field and for the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from any
    // bound view is still being handled, so a fast double tap opens at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets the one onClick method branch on which row was pressed.
        target.onClick(clicked);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'", RelativeLayout.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.xx = finder.findRequiredViewAsType(source, R.id.xx, "field 'xx'", ImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = finder.findRequiredView(source, R.id.XG_nickname, "field 'XGNickname' and method 'onClick'");
    target.XGNickname = finder.castView(view, R.id.XG_nickname, "field 'XGNickname'", RelativeLayout.class);
    xgNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field name and the id differ here: imgzfb holds the view with id cc1, so a rename on
    // either side must keep this pairing.
    target.imgzfb = finder.findRequiredViewAsType(source, R.id.cc1, "field 'imgzfb'", ImageView.class);
    target.xingbie = finder.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    view = finder.findRequiredView(source, R.id.XG_password, "field 'XGPassword' and method 'onClick'");
    target.XGPassword = finder.castView(view, R.id.XG_password, "field 'XGPassword'", RelativeLayout.class);
    xgPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.XG_shouhuo, "field 'XGshouhuo' and method 'onClick'");
    target.XGshouhuo = finder.castView(view, R.id.XG_shouhuo, "field 'XGshouhuo'", RelativeLayout.class);
    xgShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = finder.castView(view, R.id.tuichu, "field 'tuichu'", TextView.class);
    tuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.xingbie_lay, "field 'xingbieLay' and method 'onClick'");
    target.xingbieLay = finder.castView(view, R.id.xingbie_lay, "field 'xingbieLay'", RelativeLayout.class);
    xingbieLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The renzheng field gets the renzheng_lay container, not a text view; the state text is bound
    // separately below as tvState.
    view = finder.findRequiredView(source, R.id.renzheng_lay, "field 'renzheng' and method 'onClick'");
    target.renzheng = finder.castView(view, R.id.renzheng_lay, "field 'renzheng'", RelativeLayout.class);
    renzhengLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvState = finder.findRequiredViewAsType(source, R.id.renzheng_state, "field 'tvState'", TextView.class);
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.account, "field 'tvAccount'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onClick'");
    target.rlBindPhone = finder.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    rlBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.renzhengState1 = finder.findRequiredViewAsType(source, R.id.renzheng_state1, "field 'renzhengState1'", TextView.class);
    view = finder.findRequiredView(source, R.id.bangding_pay, "field 'bangdingPay' and method 'onClick'");
    target.bangdingPay = finder.castView(view, R.id.bangding_pay, "field 'bangdingPay'", RelativeLayout.class);
    bangdingPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, rather than clearing listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view hierarchy.
    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.touxiang = null;
    target.xx = null;
    target.nickname = null;
    target.XGNickname = null;
    target.imgzfb = null;
    target.xingbie = null;
    target.XGPassword = null;
    target.XGshouhuo = null;
    target.tuichu = null;
    target.xingbieLay = null;
    target.renzheng = null;
    target.tvState = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.rlBindPhone = null;
    target.renzhengState1 = null;
    target.bangdingPay = null;

    // Each listener is removed before its reference is dropped, so the anonymous listener stops
    // holding target.
    backView.setOnClickListener(null);
    backView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    xgNicknameView.setOnClickListener(null);
    xgNicknameView = null;
    xgPasswordView.setOnClickListener(null);
    xgPasswordView = null;
    xgShouhuoView.setOnClickListener(null);
    xgShouhuoView = null;
    tuichuView.setOnClickListener(null);
    tuichuView = null;
    xingbieLayView.setOnClickListener(null);
    xingbieLayView = null;
    renzhengLayView.setOnClickListener(null);
    renzhengLayView = null;
    rlBindPhoneView.setOnClickListener(null);
    rlBindPhoneView = null;
    bangdingPayView.setOnClickListener(null);
    bangdingPayView = null;

    // Target is cleared last; this is what makes any later unbind() call fail at the check above.
    this.target = null;
  }
}
