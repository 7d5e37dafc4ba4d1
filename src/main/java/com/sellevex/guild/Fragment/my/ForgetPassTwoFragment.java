/*
 * Second step of password recovery: it validates the new password typed twice and posts it
 * together with the account saved on ForgetPassActivity by the first step. The reply arrives in
 * handler. On code 200 it shows success and finishes the activity; otherwise it turns the code
 * into a message through ErrorCodeUtils. A lazily built progress dialog stays up from the request
 * until the reply.
 */
package com.sellevex.guild.Fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.ForgetPassActivity;
import com.sellevex.guild.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPassTwoFragment extends Fragment {

    @BindView(R.id.onePass)
    EditText onePass;
    @BindView(R.id.twePass)
    EditText twePass;
    @BindView(R.id.next)
    TextView next;

    private ChuliDialog chuliDialog;

    public ForgetPassTwoFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgetpass, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.next)
    public void onClick() {
        String one = onePass.getText().toString();
        String two = twePass.getText().toString();
        // Length is taken from the first field only; the equality check further down makes the
        // second field match it.
        int size = onePass.getText().length();
        // The first failing check wins: empty first field, empty second field, over 15 characters,
        // under 6, then mismatch. For example, "abc12" typed twice fails the under-6 check with
        // the too-short toast before equality is tested, while 6 to 15 equal characters pass every
        // check.
        if ("".equals(one)) {
            ToastUtil.showToast("请输入新密码");
        } else if ("".equals(two)) {
            ToastUtil.showToast("请再次输入新密码");
        } else if (size > 15) {
            ToastUtil.showToast("密码长度不可超过15位字符");
        } else if (size < 6) {
            ToastUtil.showToast("密码长度不可小于6位字符");
        } else if (!one.equals(two)) {
            ToastUtil.showToast("两次密码不一致");
        } else {
            showDialog();
            // Requires the host to be ForgetPassActivity and reads the account stored there when
            // the first step's confirm button was pressed.
            ForgetPassActivity activity = (ForgetPassActivity) getActivity();
            Map<String, String> map = new HashMap<>();
            map.put("account", activity.account);
            map.put("password", one);
            HttpCom.POST(handler, "https://api.example/app.php/user/forget_password", map, false);
        }
    }

    /**
     * For what == 1, obj is parsed as JSON. A missing code field or a non-JSON body falls into the
     * catch and shows a data-error toast. For what == 2, a network-error toast is shown. On
     * success, finish() closes the whole host activity, not just this fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            disDialog();
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            ToastUtils.showShortToast("密码修改成功");
                            getActivity().finish();
                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                        }
                    } catch (Exception ex) {
                        Log.e("忘记密码-设置新密码异常", ex.toString());
                        ToastUtils.showShortToast("数据异常");
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }
        }
    };

    /**
     * Builds the dialog with getContext() on first use and reuses it, so it has to be called while
     * attached.
     */
    private void showDialog() {
        if (chuliDialog == null) {
            chuliDialog = new ChuliDialog(getContext(), R.style.MillionDialogStyle);
        }
        chuliDialog.show();
    }

    // 隐藏对话框
    private void disDialog() {
        if (chuliDialog != null && chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }

}
