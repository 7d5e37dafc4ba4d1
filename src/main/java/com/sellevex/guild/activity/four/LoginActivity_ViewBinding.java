/*
 * Links LoginActivity's view fields to the views in its layout and routes clicks on eight of them
 * to LoginActivity.onClick. The constructor looks up each view by id and casts it to the field's
 * type, raising an error that names the field when a view is missing. Each clickable view is also
 * kept in a private field so unbind can later remove its listener. unbind reverses the
 * constructor: it clears the activity's view fields, detaches the click listeners and drops the
 * target, after which a second call throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.sellevex.guild.view.WaveView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners; there is one such field for
   * each view with an onClick binding.
   */
  private View view2131296373;

  private View view2131296680;

  private View view2131296702;

  private View view2131296723;

  private View view2131296403;

  private View view2131297452;

  private View view2131296867;

  private View view2131296304;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup, then is reused for the
    // next one.
    View view;
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296373 = view;
    // DebouncingOnClickListener passes the clicked view to target.onClick, whose switch picks the
    // action by id, and filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    // Clear buttons for the two input fields; LoginActivity's onClick empties the field and hides
    // the button.
    view = finder.findRequiredView(source, R.id.hao_delete, "field 'haoDelete' and method 'onClick'");
    target.haoDelete = finder.castView(view, R.id.hao_delete, "field 'haoDelete'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pass_delete, "field 'passDelete' and method 'onClick'");
    target.passDelete = finder.castView(view, R.id.pass_delete, "field 'passDelete'", ImageView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.te_login, "field 'teLogin' and method 'onClick'");
    target.teLogin = finder.castView(view, R.id.te_login, "field 'teLogin'", TextView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = finder.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no listener here; the activity adds text watchers to these fields itself.
    target.edHao = finder.findRequiredViewAsType(source, R.id.ed_hao, "field 'edHao'", EditText.class);
    target.edPass = finder.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    view = finder.findRequiredView(source, R.id.lebazhuce, "field 'lebazhuce' and method 'onClick'");
    target.lebazhuce = finder.castView(view, R.id.lebazhuce, "field 'lebazhuce'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xiala, "field 'btnXiala' and method 'onClick'");
    target.btnXiala = finder.castView(view, R.id.btn_xiala, "field 'btnXiala'", ImageView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The third-party row and buttons are found here, but the activity sets their click listeners
    // once the server switches are known, so unbind leaves their listeners alone.
    target.layputLogin = finder.findRequiredViewAsType(source, R.id.layput_login, "field 'layputLogin'", LinearLayout.class);
    target.layoutThidrLogin = finder.findRequiredViewAsType(source, R.id.layout_third_login, "field 'layoutThidrLogin'", LinearLayout.class);
    target.btnQQLogin = finder.findRequiredViewAsType(source, R.id.btn_third_qq, "field 'btnQQLogin'", ImageView.class);
    target.btnWeChatLogin = finder.findRequiredViewAsType(source, R.id.btn_third_wechat, "field 'btnWeChatLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to views that no longer belong to it.
    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.haoDelete = null;
    target.passDelete = null;
    target.teLogin = null;
    target.zhuce = null;
    target.forgetPassword = null;
    target.edHao = null;
    target.edPass = null;
    target.lebazhuce = null;
    target.btnXiala = null;
    target.layputLogin = null;
    target.layoutThidrLogin = null;
    target.btnQQLogin = null;
    target.btnWeChatLogin = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}
