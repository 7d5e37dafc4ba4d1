/*
 * Real-name verification screen: it collects a name and an ID card number, validates them locally
 * and posts them, with the login token, to the idcard_change endpoint. If the logged-in user's
 * age_status is 2 or 3, the inputs and button are hidden and the stored name and a masked ID
 * number are shown instead. Clicks go through onClick to Verification. The server reply returns on
 * mHandler, which closes the screen when HttpUtils.DNSYanZheng reports success.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证页面
 */
public class RenZhengActivity extends BaseFragmentActivity implements View.OnClickListener {
    private RelativeLayout back;
    private EditText etIdCard;
    private EditText etName;
    private ImageView toubu;
    private TextView btnOk;
    private TextView tvHInt, tvName, tvIdCard;
    private String realName;
    private String idCard;
    private String token;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ren_zheng);
        // After bind, every view field here is still assigned by findViewById.
        ButterKnife.bind(this);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        toubu = (ImageView) findViewById(R.id.toubu);
        btnOk = (TextView) findViewById(R.id.ok);
        tvHInt = (TextView) findViewById(R.id.tvHint);
        btnOk.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_idcard);
        tvName = (TextView) findViewById(R.id.tvName);
        tvIdCard = (TextView) findViewById(R.id.tvIdCard);
        Utils.initActionBarPosition(this, toubu);
        UserInfo userInfo = Utils.getLoginUser();
        // The token is read once at start and reused for the submit request.
        token = userInfo.token;
        // Statuses 2 and 3 switch the screen to read-only; any other status leaves the input form
        // in place.
        if (userInfo.age_status == 2 || userInfo.age_status == 3) {
            btnOk.setVisibility(View.INVISIBLE);
            etName.setVisibility(View.GONE);
            etIdCard.setVisibility(View.GONE);
            tvHInt.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvIdCard.setVisibility(View.VISIBLE);
            tvName.setText(userInfo.real_name);
            // Keeps the first three characters and everything from index 11 on; an 18-character
            // number therefore shows 3 + 7 characters with eight asterisks between them.
            tvIdCard.setText(userInfo.idcard.substring(0, 3) + "********" + userInfo.idcard.substring(11));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                Verification();
                break;
        }
    }

    /**
     * Checks run in the order name present, name format, ID present, then ID matching either the
     * 15- or the 18-character RegexUtils pattern, and stop at the first failure with a toast.
     */
    private void Verification() {
        if (EmptyUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (!Utils.isREGULAR_NAME(etName.getText().toString())) {
            ToastUtil.showToast("姓名格式有误");
            return;
        }
        if (EmptyUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        if (!RegexUtils.isIDCard15(etIdCard.getText().toString()) && !RegexUtils.isIDCard18(etIdCard.getText().toString())) {
            ToastUtil.showToast("身份证号码格式有误");
            return;
        }
        // The values are stored in fields only after every check passes.
        idCard = etIdCard.getText().toString();
        realName = etName.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("idcard", idCard);
        params.put("real_name", realName);
        params.put("token", token);
        HttpCom.POST(mHandler, "https://api.example/app.php/User/idcard_change", params, false);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A false result leaves the screen open, with no toast from this handler.
                    boolean code = HttpUtils.DNSYanZheng(msg.obj.toString());
                    if (code) {
                        //验证成功
                        finish();
                    }
                    break;
                // what == 2 is the failed-request case.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
