/*
 * Drives the account-and-password login screen: initView binds the views, sizes the wave header
 * once before its first draw, fills in the most recently used saved account and asks the server
 * which third-party logins to show. Login checks the two fields and posts them; handler gets the
 * reply and, on success, syncs the account with MgcAccountManager, stores it through SaveAccount,
 * posts a RefreshEventBean and closes the screen. Saved accounts live in the AccountBean table
 * with ids 1 to 5 in order of use, so the last row is the newest and feeds both the prefill and
 * the account dropdown. EventBus delivers dropdown choices back through setText from registration
 * in initView until removal in onDestroy.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.ThirdLoginCallBack;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AccountBean;
import com.sellevex.bean.EventBusAccountsBean;
import com.sellevex.bean.RefreshEventBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.view.ChuliDialog;
import com.sellevex.guild.view.PopupWindow_account;
import com.sellevex.guild.view.WaveHelper;
import com.sellevex.guild.view.WaveView;
import com.ledong.lib.leto.MgcAccountManager;
import com.leto.game.base.bean.LoginResultBean;
import com.leto.game.base.listener.SyncUserInfoListener;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class LoginActivity extends BaseFragmentActivity {

    /**
     * Filled by LoginActivity_ViewBinding when ButterKnife.bind runs in initView; unbind sets them
     * back to null.
     */
    WaveView wave;
    ImageView tou;
    RelativeLayout back;
    TextView setting;
    RelativeLayout toubu;
    ImageView haoDelete;
    ImageView passDelete;
    TextView teLogin;
    TextView zhuce;
    TextView forgetPassword;
    EditText edHao;
    EditText edPass;
    TextView lebazhuce;
    ImageView btnXiala;
    LinearLayout layputLogin;
    LinearLayout layoutThidrLogin;
    ImageView btnQQLogin;
    ImageView btnWeChatLogin;

    private String TAG = "LoginActivity";
    private WaveHelper mWaveHelper;
    private PopupWindow_account popupWindow_account;

    /**
     * Latest snapshot of the saved accounts; the dropdown tap reloads it because SaveAccount may
     * have changed the table since.
     */
    private List<AccountBean> accounts;
    /**
     * Account and password taken by Login; SaveAccount reads them later, when the reply arrives,
     * so they must still hold the submitted values then.
     */
    private String hao;
    private String pass;
    /**
     * Fetched from DbUtils on first use by getAccount or SaveAccount, whichever runs first.
     */
    private DbManager db;
    private ChuliDialog chuliDialog;

    /**
     * 标记，波浪高度只在第一次绘制前设置一次
     */
    private boolean hasMeasured = false;
    private int offsetX;
    private int offsetY;

    @Override
    public void initView() {
        // Order matters: views must be bound before any field is used, and accounts must be loaded
        // before initdata so the prefill has rows to read.
        setContentView(R.layout.activity_login_sy);
        ButterKnife.bind(this);

        Utils.initActionBarPosition(this, tou);
        // 获取viewTree
        ViewTreeObserver vto = toubu.getViewTreeObserver();

        // The header height is only known after layout, so it is read in the pre-draw callback;
        // hasMeasured limits the resize to the first pass, since the listener stays registered,
        // and returning true lets every draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // 不能直接得到view的高度，进行延迟加载，在开始绘图的时候再绘图
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    //获取头部的高度
                    int height = toubu.getMeasuredHeight();
                    //获取波浪控件的布局参数
                    ViewGroup.LayoutParams ivLayoutParams = wave.getLayoutParams();
                    Log.e("toubu的高", height + "");
                    ivLayoutParams.height = height;
                    wave.setLayoutParams(ivLayoutParams);
                    //添加波浪效果
                    wave.setBorder(0, 0);

                    hasMeasured = true;
                }
                return true;
            }
        });


        // Hidden until thirdHandler learns which third-party logins are on; if neither switch is
        // on it stays hidden.
        layoutThidrLogin.setVisibility(View.GONE);
        accounts = getAccount();
        setting.setText("用户登录");
        // 初始化波浪
        mWaveHelper = new WaveHelper(wave);
        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
        initdata();
        getThirdLoginOpen();
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 初始化
    private void initdata() {
        // The watchers show each clear icon only while its field has text. The prefill uses the
        // last row, which SaveAccount keeps as the most recently used account, and moves the
        // cursor to the end of it.
        edHao.addTextChangedListener(new TextChang());
        edPass.addTextChangedListener(new TextChang2());
        if (accounts != null && accounts.size() > 0) {
            edHao.setText(accounts.get(accounts.size() - 1).account);
            edHao.setSelection(edHao.getText().toString().length());
            //初始化光标在最后
        }

    }

    /**
     * One click entry point, wired to eight views by LoginActivity_ViewBinding; ids outside the
     * switch do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hao_delete:
                haoDelete.setVisibility(View.GONE);
                edHao.setText("");
                break;
            case R.id.pass_delete:
                passDelete.setVisibility(View.GONE);
                edPass.setText("");
                break;
            case R.id.te_login:
                Login();
                break;
            case R.id.lebazhuce:
                startActivity(new Intent(LoginActivity.this, RegisterAccActivity.class));
                break;
            case R.id.zhuce:
                startActivity(new Intent(LoginActivity.this, RegisterPhoneActivity.class));
                break;
            case R.id.forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
                break;
            case R.id.btn_xiala:
                // Read from the database again so accounts saved since initView appear; with no
                // rows no popup is shown.
                accounts = getAccount();
                if (accounts == null || accounts.size() == 0) {
                    return;
                }
                popupWindow_account = new PopupWindow_account(this, accounts);
                popupWindow_account.showAsDropDown(layputLogin);
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /*登录*/
    private void Login() {
        // Checks run in order and stop at the first failure with a toast: empty account, account
        // shorter than 6 characters after trimming (so " abc12 " with 5 visible characters fails),
        // empty password, then Utils.isPassword. The untrimmed text is what gets sent and saved.
        hao = edHao.getText().toString();
        pass = edPass.getText().toString();
        if (TextUtils.isEmpty(hao)) {
            ToastUtil.showToast("请输入账号");
            return;
        }

        if (hao.trim().length() < 6) {
            ToastUtil.showToast("账号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(pass)) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        if (!Utils.isPassword(pass)) {
            ToastUtil.showToast("密码格式不正确");
            return;
        }

        HashMap<String, String> keys = new HashMap<>();
        keys.put("account", hao);
        keys.put("password", pass);
        String url = "https://api.example/app.php/user/user_login";
        // The reply arrives on handler; the dialog shown next is closed by handler or by onPause.
        HttpCom.POST(handler, url, keys, false);
        chuliDialog.show();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response body and what 2 a network failure. HttpUtils.DNSLogin
            // turns the body into a status code: 200 means success, and any other code is turned
            // into a message by ErrorCodeUtils.
            switch (msg.what) {
                case 1: {

                    int isNet = HttpUtils.DNSLogin(msg.obj.toString());

                    if (isNet == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONObject data = jsonObject.getJSONObject("data");
                            final String userID = data.getString("account");
                            // Sync to the mini-game account manager uses the account id from the
                            // reply; its result is only logged, so a failed sync does not stop the
                            // login.
                            MgcAccountManager.syncAccount(LoginActivity.this, userID, "", true, new SyncUserInfoListener() {
                                @Override
                                public void onSuccess(LoginResultBean loginResultBean) {
                                    Log.i("用户登录", "账号" + userID + "同步用户信息到梦工厂小游戏成功");
                                }

                                @Override
                                public void onFail(String s, String s1) {
                                    Log.i("用户登录", "账号" + userID + "同步用户信息到梦工厂小游戏失败");
                                }
                            });
                        } catch (JSONException e) {
                            Log.i("用户登录", "解析用户信息失败");
                            e.printStackTrace();
                        }

                        // Saving, posting the event and closing happen even if the JSON parse
                        // above failed, because the catch only logs. The event with what 1 tells
                        // subscribers elsewhere that a user has logged in.
                        SaveAccount();
                        RefreshEventBean eventBean = new RefreshEventBean();
                        eventBean.what = 1;
                        eventBean.msg = "用户登录";
                        EventBus.getDefault().post(eventBean);
                        dialogDismiss();
                        finish();
                    } else {
                        dialogDismiss();
                        ToastUtil.showToast(ErrorCodeUtils.getErrorCode(isNet));
                    }
                }
                break;

                case 2: {
                    dialogDismiss();
                    Utils.TS("网络异常");
                }
                break;
            }
        }
    };

    /*保存账号*/
    private void SaveAccount() {
        // Keeps at most five rows with ids 1 to n in order of use, newest last. A known account is
        // moved to the end; a new one is appended, or, when five or more rows exist, the row with
        // id 1 is dropped first. A null result from findAll is treated as an empty table.
        try {
            if (db == null) {
                db = DbUtils.getDB();
            }
            List<AccountBean> beanList = db.findAll(AccountBean.class);
            if (beanList == null || beanList.size() < 5) {
                //少于5个

                AccountBean saveBean = new AccountBean();

                if (beanList == null) {
                    saveBean.id = 1;
                } else {
                    for (int i = 0; i < beanList.size(); i++) {
                        AccountBean bean = beanList.get(i);
                        // Moving to the end: delete the match, wipe the table, number the rest
                        // again from 1 and save the match with the next id. Example: rows 1:a 2:b
                        // 3:c and login b give 1:a 2:c 3:b. If the match is the only row, nothing
                        // changes.
                        if (bean.account.equals(hao)) {
                            if (beanList.size() > 1) {
                                db.delete(bean);

                                List<AccountBean> alls = db.findAll(AccountBean.class);
                                if (alls != null) {
                                    db.delete(AccountBean.class);

                                    for (int k = 0; k < alls.size(); k++) {
                                        AccountBean bean2 = alls.get(k);
                                        bean2.id = k + 1;
                                        db.saveOrUpdate(bean2);
                                    }

                                    bean.id = alls.size() + 1;
                                    db.saveOrUpdate(bean);
                                }
                            }
                            return;
                        }
                    }
                    // A new account goes after the existing rows; three rows give it id 4.
                    saveBean.id = beanList.size() + 1;
                }
                saveBean.account = hao;
                saveBean.pass = pass;
                db.save(saveBean);

            } else {
                //已使用量5个的时候
                if (beanList != null) {

                    List<AccountBean> alls = db.findAll(AccountBean.class);

                    for (int j = 0; j < alls.size(); j++) {

                        AccountBean allBean = alls.get(j);

                        // Same move-to-end steps as the branch for fewer than five rows.
                        if (allBean.account.equals(hao)) {//查到在数据库已存数据
                            if (beanList.size() > 1) {

                                db.delete(allBean);

                                List<AccountBean> alls2 = db.findAll(AccountBean.class);

                                if (alls2 != null) {
                                    db.delete(AccountBean.class);

                                    for (int k = 0; k < alls2.size(); k++) {
                                        AccountBean accountBean = alls2.get(k);
                                        accountBean.id = k + 1;
                                        db.saveOrUpdate(accountBean);
                                    }

                                    allBean.id = alls2.size() + 1;
                                    db.saveOrUpdate(allBean);
                                }
                            }
                            return;
                        }

                    }

                    // Table full and account new: drop the row with id 1, shift the rest down, and
                    // store the new account as id 5. Example: 1:a to 5:e with login f give 1:b 2:c
                    // 3:d 4:e 5:f.
                    db.deleteById(AccountBean.class, 1);

                    List<AccountBean> faall = db.findAll(AccountBean.class);

                    for (int j = 0; j < faall.size(); j++) {
                        AccountBean accountBean = faall.get(j);
                        accountBean.id = j + 1;
                        db.saveOrUpdate(accountBean);
                    }

                    AccountBean saveBean = new AccountBean();
                    saveBean.id = 5;
                    saveBean.account = hao;
                    saveBean.pass = pass;
                    db.saveOrUpdate(saveBean);
                }

            }
        } catch (DbException e) {
            // Database errors are only printed, so a failed save does not undo the login.
            e.printStackTrace();
        }
    }

    /*获取本地所有账号*/
    public List<AccountBean> getAccount() {
        // Returns every saved row in table order, or null on a database error; callers check for
        // both null and empty.
        try {
            if (db == null) {
                db = DbUtils.getDB();
            }
            List<AccountBean> beanList = db.findAll(AccountBean.class);
            return beanList;
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the account clear icon only while the account field has text.
     */
    class TextChang implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if ("".equals(s.toString())) {
                haoDelete.setVisibility(View.GONE);
            } else {
                haoDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the password clear icon only while the password field has text.
     */
    class TextChang2 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if ("".equals(s.toString())) {
                passDelete.setVisibility(View.GONE);
            } else {
                passDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a logged-in user already exists the screen closes; the wave animation starts one
        // second after resuming.
        if (Utils.getLoginUser() != null) {
            finish();
        }
        // 启动波浪
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }

    /**
     * EventBus 选择账号后填入账号，或切换下拉箭头方向
     *
     * @param bean
     */
    @Subscribe
    public void setText(EventBusAccountsBean bean) {
        // Handles dropdown events: 3 fills the account field with the chosen row, while 4 and 5
        // turn the arrow to 180 and 0 degrees; other values are ignored.
        switch (bean.what) {
            case 3:
                edHao.setText(bean.bean.account);
                break;

            case 4:
                btnXiala.setRotation(180);
                break;

            case 5:
                btnXiala.setRotation(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus stops delivering to a destroyed screen, and cancels the wave
        // animation started in onResume.
        super.onDestroy();
        // 卸载EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 停止波浪
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

    private void getThirdLoginOpen() {
        // Sends a request with no parameters for the third-party login switches; the reply goes to
        // thirdHandler.
        HashMap<String, String> keys = new HashMap<>();
        String url = "http://api.example/app.php/user/get_third_login_set";
        HttpCom.POST(thirdHandler, url, keys, false);
    }

    Handler thirdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled, so a network failure leaves the third-party row hidden. With
            // code 200, each of qq_switch and wx_switch equal to 1 shows its button; a parse error
            // is logged and the row stays as it was.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG + "第三方登陆功能开关返回的数据", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            int qqOpen = data.getInt("qq_switch");
                            int wxOpen = data.getInt("wx_switch");
                            if (qqOpen == 1 && wxOpen == 1) {
                                layoutThidrLogin.setVisibility(View.VISIBLE);
                                btnQQLogin.setVisibility(View.VISIBLE);
                                btnWeChatLogin.setVisibility(View.VISIBLE);
                            } else if (qqOpen == 1) {
                                layoutThidrLogin.setVisibility(View.VISIBLE);
                                btnQQLogin.setVisibility(View.VISIBLE);
                                btnWeChatLogin.setVisibility(View.GONE);
                            } else if (wxOpen == 1) {
                                layoutThidrLogin.setVisibility(View.VISIBLE);
                                btnQQLogin.setVisibility(View.GONE);
                                btnWeChatLogin.setVisibility(View.VISIBLE);
                            }

                            // Listeners are attached whenever code is 200, hidden buttons
                            // included. Each click shows the dialog, records the login type on
                            // ThirdLoginCallBack, removes the platform's stored authorization so
                            // the user authorizes again, and requests the user's info with
                            // ThirdLoginCallBack receiving the result.
                            btnQQLogin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chuliDialog.show();
                                    ThirdLoginCallBack.loginType = "4";
                                    ShareSDK.initSDK(LoginActivity.this);
                                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                    qq.removeAccount(true);
                                    ShareSDK.removeCookieOnAuthorize(true);
                                    qq.setPlatformActionListener(new ThirdLoginCallBack(LoginActivity.this));
                                    qq.SSOSetting(false);  //设置false表示不关闭SSO授权方式
                                    qq.showUser(null);
                                }
                            });

                            btnWeChatLogin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //微信授权登录
                                    chuliDialog.show();
                                    ThirdLoginCallBack.loginType = "2";
                                    ShareSDK.initSDK(LoginActivity.this);
                                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                    wechat.removeAccount(true);
                                    ShareSDK.removeCookieOnAuthorize(true);
                                    wechat.setPlatformActionListener(new ThirdLoginCallBack(LoginActivity.this));
                                    wechat.SSOSetting(false);  //设置false表示不关闭SSO授权方式
                                    wechat.showUser(null);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e(TAG + "第三方登陆功能开关数据异常", e.toString());
                    }
                    break;
            }
        }
    };


    private void dialogDismiss() {
        // Closes only a showing dialog, so both handler and onPause may call it without harm.
        if (chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the dialog when the screen leaves the foreground; a reply that arrives later is
        // still handled by handler.
        dialogDismiss();
    }

}
