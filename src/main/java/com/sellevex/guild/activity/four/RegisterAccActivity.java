/*
 * Account registration screen. initView wires back to finish() and next to register(). register()
 * checks the inputs locally, stopping at the first failed check with a toast, and then posts
 * account and password. The reply reaches handler, which treats code 200 from
 * HttpUtils.DNSRegister as success and otherwise shows the server's msg.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 账号注册: user/user_register with account and password; on success the user is stored as
 * logged in (HttpUtils.DNSRegister) and the screen closes.
 */
public class RegisterAccActivity extends BaseFragmentActivity {

    private EditText edtName;
    private EditText edtPassword;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_acc);
        Utils.initActionBarPosition(this, (ImageView) findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("账号注册");
        edtName = (EditText) findViewById(R.id.edt_name);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        // Raw, untrimmed text; the trimmed form is used only for the length check below.
        String account = edtName.getText().toString();
        String password = edtPassword.getText().toString();
        // Tested on the untrimmed text, so "   " passes here and is then rejected by the length
        // check (trimmed length 0).
        if ("".equals(account)) {
            ToastUtil.showToast("请输入账号");
            return;
        }
        // Counted after trimming: "  abc12 " gives 5 and is rejected, "abcdef" gives 6 and passes,
        // but the untrimmed account is what gets sent.
        if (account.trim().length() < 6) {
            ToastUtil.showToast("账号格式不正确");
            return;
        }
        // The empty check comes before the format check, so the user gets the more specific
        // message.
        if ("".equals(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        if (!Utils.isPassword(password)) {
            ToastUtil.showToast("密码格式不正确");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        // The password is sent exactly as typed, without trimming.
        map.put("password", password);
        HttpCom.POST(handler, HttpCom.AccountResgiterURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Any code other than 200 falls to the else branch.
                    int code = HttpUtils.DNSRegister(msg.obj.toString());
                    if (code == 200) {
                        ToastUtil.showToast("注册成功");
                        finish();
                    } else {
                        try {
                            // Shows the server's msg. If the body is not JSON or has no msg key,
                            // the catch shows the generic failure text instead.
                            ToastUtil.showToast(new JSONObject(msg.obj.toString()).getString("msg"));
                        } catch (Exception e) {
                            ToastUtil.showToast("注册失败");
                        }
                    }
                    break;
                // Network failure; other what values do nothing.
                case 2:
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };
}
