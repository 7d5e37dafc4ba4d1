/*
 * Changes the logged-in user's password. The ok button validates three text fields and, when all
 * checks pass, posts the old and new passwords with the user's token; the handler acts on the
 * reply. On success it deletes the stored UserInfo rows, opens the login screen and finishes
 * itself, so the user must sign in again. Message code 2 only shows a network error toast.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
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

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.ex.DbException;

public class ModifyPassWord extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.edt_yuan)
    EditText edtYuan;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.ok)
    TextView ok;

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                UpdataPass();
                break;
        }
    }


    /**
     * Hold the last values read from the three fields; they are overwritten on each ok click.
     */
    private String teyuan;
    private String tenew;
    private String teagin;

    private void UpdataPass() {
        teyuan = edtYuan.getText().toString();
        tenew = edtNew.getText().toString();
        teagin = edtAgin.getText().toString();
        // Checks run in order and the first failure wins. For example, old "abc", new "xyz" and
        // repeat "xy" pass the empty checks and stop at the mismatch toast. A new password that
        // matches the repeat but equals the old one stops one step later.
        if ("".equals(teyuan)) {
            ToastUtil.showToast("请输入原密码");
        } else if ("".equals(tenew)) {
            ToastUtil.showToast("请输入新密码");
        } else if ("".equals(teagin)) {
            ToastUtil.showToast("请再次输入密码");
        } else if (!tenew.equals(teagin)) {
            ToastUtil.showToast("两次输入不一致");
        } else if (teyuan.equals(tenew)) {
            ToastUtil.showToast("新密码不能和旧密码一致");
        } else {
            HashMap<String , String>map=new HashMap<>();
            map.put("old_pwd",teyuan);
            map.put("new_pwd",tenew);
            map.put("token", Utils.getLoginUser().token);
            HttpCom.POST(handler,"https://game.example/app.php/user/change_pwd",map,false);
        }
    }
    /**
     * Code 1 carries the response text; a false parse result leaves the screen open, and nothing
     * else is done here.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("修改密码json",msg.obj.toString());
                    boolean b = HttpUtils.DNSChagePass(msg.obj.toString());
                    if(b){
                        try {
                            // If deleting the stored user throws DbException, the login screen is
                            // never started and the screen stays open.
                            DbUtils.getDB().delete(UserInfo.class);
                            Intent intent = new Intent(ModifyPassWord.this,LoginActivity.class);
                            startActivity(intent);
                            // Closes the profile screen too, if it is open, so going back does not
                            // return to it.
                            if (EditActivity.activity != null) {
                                EditActivity.activity.finish();
                            }
                            finish();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
