/*
 * Lets the logged-in user change the nickname. The save button reads the text field and, if it is
 * not empty, posts it with the user's token to the update endpoint; the response comes back to the
 * handler. The handler finishes the screen when the parsed reply is non-null. Any other message
 * code is ignored, so the screen stays open without feedback.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class ModifyNickName extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.Save)
    TextView Save;
    @BindView(R.id.edt_name)
    EditText edtName;
    /**
     * Bound to the looper of the thread that creates the activity; message code 1 carries the
     * response text in msg.obj.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("修改昵称json", msg.obj.toString());
                    if (HttpUtils.DNSUser(msg.obj.toString()) != null) {
                        finish();
                    }
                    break;
            }

        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
    }

    @OnClick({R.id.Save, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Save:
                UpdataName();
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    private void UpdataName() {
        String name = edtName.getText().toString();
        // Only an exact empty string is rejected; a name made only of spaces is sent as is.
        if("".equals(name)){
            ToastUtil.showToast("请输入昵称");
        }else{
            HashMap<String ,String> map=new HashMap<>();
            map.put("nickname",name);
            map.put("token",Utils.getLoginUser().token);
            HttpCom.POST(handler,"https://game.example/app.php/user/update_user",map,false);
        }
    }
}
