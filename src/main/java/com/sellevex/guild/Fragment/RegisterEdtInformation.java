/*
 * Collects nickname, password and gender for registration and hands them to the hosting
 * RegisterActivity. ButterKnife.bind fills the view fields through the generated binding, which
 * also routes clicks on the next view to onClick. initdata must run after binding because it uses
 * the checkboxes.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.RegisterActivity;
import com.mc.developmentkit.utils.ToastUtil;

public class RegisterEdtInformation extends Fragment {


    EditText edtNickname;
    EditText edtPassword;
    CheckBox checkBoy;
    CheckBox checkGirl;
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_edtinfo, null);
        ButterKnife.bind(this, view);

        initdata();

        return view;
    }

    private void initdata() {

        // Checking one gender box unchecks the other. Unchecking never re-checks the other box, so
        // both can end up clear, and onClick rejects that case.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    public void onClick() {

        // Validation runs in this order: empty nickname, empty password, no gender, nickname over
        // 12 chars, password over 12, password under 6. For example, a 5-char password passes
        // every earlier check and stops at the last one.
        int i = edtNickname.getText().length();
        int u = edtPassword.getText().length();
        String n = edtNickname.getText().toString();
        String s = edtPassword.getText().toString();
        if ("".equals(n)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        if ("".equals(s)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        if (checkBoy.isChecked() == false && checkGirl.isChecked() == false) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        if (i > 12) {
            ToastUtil.showToast("昵称长度大于12位字符");
            return;
        }
        if (u > 12) {
            ToastUtil.showToast("密码长度大于12位字符");
            return;
        }
        if (u < 6) {
            ToastUtil.showToast("密码长度小于6位字符");
            return;
        }

        // The cast requires the host to be a RegisterActivity. A girl selection maps to "1" and a
        // boy selection to "0". Once the name, password and gender are stored on the activity,
        // setNumberPages(1) is called.
        RegisterActivity activity = (RegisterActivity) getActivity();
        activity.setName(n);
        activity.setPass(s);
        if (checkGirl.isChecked()) {
            activity.setXing("1");
        } else if (checkBoy.isChecked()) {
            activity.setXing("0");
        } else {
            ToastUtil.showToast("请选择性别");
            return;
        }
        activity.setNumberPages(1);


    }
}
