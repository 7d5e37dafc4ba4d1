/*
 * Shows the phone number bound to the logged-in account and offers to unbind it. initView reads
 * the login user's phone and shows it through Utils.hindPhone. The unbind button opens a
 * TipDialog, and only the confirm choice opens UnBindPhoneActivity. The static instance points at
 * the most recently created screen, so other code can reach it, and onDestroy clears it only while
 * it still points at this one.
 */
package com.sellevex.guild.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.view.ChuliDialog;
import com.sellevex.guild.view.TipDialog;

public class BindedPhoneActivity extends BaseFragmentActivity {
    private static final String TAG = "BindedPhoneActivity";
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.btn_unbind_phone)
    Button btnUnbindPhone;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;

    private ChuliDialog chuliDialog;
    private UserInfo loginUser;
    public  static BindedPhoneActivity instance;

    @Override
    public void initView() {
        setContentView(R.layout.activity_binded_phone);
        ButterKnife.bind(this);

        // Set on every initView, so a newer screen replaces an older one in the static field.
        instance = this;

        Utils.initActionBarPosition(this, tou);
        title.setText("绑定手机号");

        loginUser = Utils.getLoginUser();
        String phone = loginUser.phone;
        // The number is shown only after passing through Utils.hindPhone, never as the raw value.
        tvBindPhone.setText("您绑定的手机号为：" + Utils.hindPhone(phone));

        back.setVisibility(View.VISIBLE);

        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
    }

    @OnClick({R.id.back, R.id.btn_unbind_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_unbind_phone:
                // 解绑：确认后跳转到解绑手机号的界面
                new TipDialog(BindedPhoneActivity.this, R.style.MCHDialogStyle, "解除绑定后将无法通过手机号找回密码", new TipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Both choices dismiss the dialog; only confirm moves on to the unbind
                        // screen, and this activity stays open beneath it.
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(BindedPhoneActivity.this, UnBindPhoneActivity.class));
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("解除绑定？").show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a newer screen has already replaced instance, destroying this older one must not
        // clear the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

}
