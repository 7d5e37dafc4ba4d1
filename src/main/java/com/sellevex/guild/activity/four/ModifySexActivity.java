/*
 * Edits the logged-in user's sex with two check boxes that act like radio buttons. initView checks
 * one box from the stored value, and listeners uncheck the other box whenever one is checked. The
 * ok button maps the state to a "sex" value and posts it with the token to the update endpoint.
 * The handler finishes the screen when the reply parses as success; code 2 shows a network error
 * toast.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class ModifySexActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * Read once in initView; onClick reuses its token, so it reflects the user as of screen start.
     */
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_modifysex);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        loginUser = Utils.getLoginUser();
        // Any value other than 0 preselects the girl box; for example, both 1 and 2 do.
        if (loginUser.sex == 0) {
            checkBoy.setChecked(true);
            checkGirl.setChecked(false);
        } else {
            checkBoy.setChecked(false);
            checkGirl.setChecked(true);
        }
        // Checking one box unchecks the other, but unchecking a box leaves the other alone, so
        // both can end up unchecked; onClick handles that case with a toast.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                HashMap<String, String> map = new HashMap<>();
                map.put("token", loginUser.token);
                // Girl is tested first, though the listeners keep at most one box checked. For
                // example, girl checked sends sex=1 and boy checked sends sex=0.
                if (checkGirl.isChecked()) {
                    map.put("sex", "1");
                } else if (checkBoy.isChecked()) {
                    map.put("sex", "0");
                }else{
                    ToastUtil.showToast("请选择性别");
                    return;
                }
                Log.e("请求参数", "sex=" + map.get("sex"));
                HttpCom.POST(handler, "https://game.example/app.php/user/update_user", map, false);
                break;
        }
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean b = HttpUtils.DNSGengxin(msg.obj.toString());
                    if (b) {
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };
}
