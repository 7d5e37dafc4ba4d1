/*
 * First step of password recovery. The user enters an account and requests a verification code,
 * then submits the account with the code; a successful check moves the hosting ForgetPassActivity
 * to page 1. Requests go out through HttpCom.POST, and their replies come back as Messages to one
 * of three Handlers: bhandler for the customer-service contact fetched when the view is created,
 * handler for sending the code, and vhandler for checking it. The canClick flag gates code
 * requests; it is cleared when a request starts and restored on failure or when an EvenBean
 * arrives on the default EventBus with a value of a other than 2. The fragment registers on the
 * bus in onCreateView and unregisters in onDestroy.
 */
package com.sellevex.guild.Fragment.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.EvenBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.ForgetPassActivity;
import com.sellevex.guild.manager.TimeService;
import com.sellevex.guild.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassOneFragment extends Fragment {

    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.btn_kefu)
    TextView btnKefu;
    /**
     * Progress dialog created lazily by showDialog and reused for every request; handler and
     * vhandler dismiss it first thing, while bhandler never touches it.
     */
    private ChuliDialog chuliDialog;

    public ForgetPassOneFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgetpasstwe, null);
        // Views are bound before the bus registration and the about-us request, because getTime
        // and bhandler write to the bound fields.
        ButterKnife.bind(this, view);
        // The isRegistered check stops a second onCreateView, for example after the view is
        // recreated, from registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Fetches the about-us data with no parameters; the reply goes to bhandler, which gives
        // the customer-service button a click action only if a contact number comes back.
        HttpCom.POST(bhandler, "http://api.example/app.php/Base/about_us", null, false);
        return view;
    }

    /**
     * Acts only on what == 1, whose obj is treated as the response body; any other what is
     * ignored, so after a failed request btnKefu keeps no click listener. Exceptions from parsing
     * or from a null result are caught and only logged.
     */
    Handler bhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        final AboutUs aboutUs = HttpUtils.DNSAboutUs(msg.obj.toString());
                        // An empty or missing contact number shows a toast asking the user to
                        // retry later and leaves the button without an action.
                        if (aboutUs.kefuQQ != null && !"".equals(aboutUs.kefuQQ)) {
                            btnKefu.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    Log.e("客服QQ", aboutUs.kefuQQ);
                                    // The chat intent is fired only when the QQ client package is
                                    // found; otherwise a toast says the app is not installed, so
                                    // no ACTION_VIEW is sent for a scheme that nothing may handle.
                                    if (checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                                        getActivity().startActivity(new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("mqqwpa://im/chat?chat_type=wpa" +
                                                        "&uin=" + aboutUs.kefuQQ +
                                                        "&version=1")));
                                    } else {
                                        ToastUtil.showToast("本机未安装QQ应用");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast("为获取到客服QQ信息，请稍后重试");
                        }
                    } catch (Exception ex) {
                        Log.e("忘记密码页面请求客服QQ异常", ex.toString());
                    }
                    break;
            }
        }
    };

    /**
     * Returns false for a null or empty name or when the package-manager lookup throws
     * NameNotFoundException, and true when the lookup succeeds.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(
                    packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Shared click target for the code button and the confirm button, dispatched by view id.
     */
    @OnClick({R.id.yanzheng, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yanzheng:
                getYanzheng();
                break;
            case R.id.ok:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                String account = phone.getText().toString();
                String code = yanzhengma.getText().toString();
                // Checks run in order: an empty account first, then an empty code. The dialog is
                // shown and the request sent only when both fields are non-empty.
                if ("".equals(account)) {
                    ToastUtil.showToast("请输入账号");
                } else if ("".equals(code)) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    showDialog();
                    ((ForgetPassActivity) getActivity()).setAccount(account);
                    Map<String, String> map = new HashMap<>();
                    map.put("account", account);
                    // The entered code is sent under the key "password"; vhandler judges the reply
                    // through HttpUtils.DNSForget.
                    map.put("password", code);
                    HttpCom.POST(vhandler, "https://api.example/app.php/user/forget_password", map, false);
                }
                break;
        }
    }

    /**
     * True while a code request may be sent. It is cleared when a request starts or a countdown
     * event arrives. It is set back on a non-200 reply, a JSON error, a what == 2 failure, or a
     * non-countdown event.
     */
    private boolean canClick = true;

    /**
     * An empty account shows a toast. If canClick is true, the request is sent and further sends
     * are locked. Otherwise, if TimeService's time1 holds a nonzero count, the remaining seconds
     * are shown; a count of 42 gives a toast naming 42 seconds. When neither applies, for example
     * while a request is still in flight, the tap does nothing.
     */
    public void getYanzheng() {
        String account = phone.getText().toString();
        if ("".equals(account)) {
            ToastUtil.showToast("请输入账号");
        } else if (canClick) {
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("account", account);
            canClick = false;
            HttpCom.POST(handler, "https://api.example/app.php/user/forget_send_msg", map, false);
        } else if (TimeService.getInstance().time1 != null && TimeService.getInstance().time1.time != 0) {
            ToastUtil.showToast("请于" + TimeService.getInstance().time1.time + "秒后重试");
        }

    }

    /**
     * Reply to the code request. Code 200 starts the TimeService timer and keeps canClick false;
     * any other code shows the server's msg when it is non-empty and unlocks sending.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            disDialog();
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // getInt and getString throw JSONException when a field is missing or the
                        // body is not JSON; the catch restores canClick so the user can try again.
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            TimeService.getInstance().StratTime();
                            ToastUtil.showToast("验证码发送成功");
                        } else {
                            if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                ToastUtils.showShortToast(jsonObject.getString("msg"));
                            }
                            canClick = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析验证码异常", e.toString());
                        canClick = true;
                    }
                    break;
                case 2:
                    canClick = true;
                    break;
            }
        }
    };

    /**
     * Reply to the verification. A true result from DNSForget switches the activity to page index
     * 1; a false result leaves the page unchanged. A what == 2 failure shows a network-error
     * toast.
     */
    Handler vhandler = new Handler() {
        public void handleMessage(Message msg) {
            disDialog();
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSForget(msg.obj.toString())) {
                        ((ForgetPassActivity) getActivity()).setNumberPages(1);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * EventBus subscriber that drives the code button. When a == 2 the button is locked and its
     * label set to bean.time, with the btn_yanzhengma background and the dialog_context colour.
     * Any other value unlocks it, restores the btn_queren background and white text, and resets
     * the label to the get-code prompt.
     */
    @Subscribe
    public void getTime(EvenBean bean) {
        if (bean.a == 2) {
            canClick = false;
            yanzheng.setText(bean.time);
            yanzheng.setBackgroundResource(R.drawable.btn_yanzhengma);
            yanzheng.setTextColor(getResources().getColor(R.color.dialog_context));
        } else {
            canClick = true;
            yanzheng.setBackgroundResource(R.drawable.btn_queren);
            yanzheng.setTextColor(getResources().getColor(R.color.bai));
            yanzheng.setText("获取验证码");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//EventBus销毁
        }
    }

    /**
     * Builds the dialog with getContext() on first use, so it has to be called while the fragment
     * is attached.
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
