/*
 * Shows the detail of one exchange record whose id arrives as the "id" intent extra. initView
 * binds the views, sets the title and posts the token and id to get_buy_record_detail. handler
 * parses the reply with Gson into DhBean and fills in the name, cover and usage. good_type then
 * picks which block is visible: 1 shows addressYou with the name, phone and address, and 2 shows
 * jihuoLayout with the first good_key. onClick handles back, copying the jihuoma text, and
 * contacting service through the QQ number from Utils.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.DhBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import http.HttpCom;

import java.util.HashMap;

public class DHXQActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView icon;
    TextView name;
    TextView shuoming;
    TextView jihuoma;
    TextView fuzhi;
    LinearLayout jihuoLayout;
    TextView qq;
    TextView mingzi;
    TextView phone;
    TextView address;
    RelativeLayout addressYou;

    @Override
    public void initView() {
        setContentView(R.layout.activity_dhxq);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        // A missing extra gives null, which HashMap accepts and which is put into the request as
        // is.
        String intent_id = getIntent().getStringExtra("id");
        title.setText("兑换详情");
        back.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        map.put("id", intent_id);
        HttpCom.POST(handler, "https://api.example/app.php/PointShop/get_buy_record_detail", map, false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fuzhi:
                // Copies whatever jihuoma currently shows; only a type 2 reply with at least one
                // key fills it in.
                String jihuoma_string = jihuoma.getText().toString();
                ToastUtil.showToast("复制成功");
                Utils.copy(jihuoma_string);
                break;
            case R.id.qq:
                // An empty or null number stops here with a toast instead of calling
                // contactService.
                if (TextUtils.isEmpty(Utils.getQqNum())) {
                    ToastUtil.showToast("qq号为空");
                } else {
                    MCHServiceModel.getInstance().contactService(this, Utils.getQqNum());
                }
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:   //兑换详情
                    Log.e("兑换详情json", msg.obj.toString());
                    DhBean dhBean = new Gson().fromJson(msg.obj.toString(), DhBean.class);
                    if (dhBean != null) {
                        // Non-200 codes are only logged, so the screen keeps its layout contents.
                        if (dhBean.getCode() != 200) {
                            Log.e("兑换返回码", ErrorCodeUtils.getErrorCode(dhBean.getCode()));
                        } else {
                            //请求成功
                            DhBean.DataBean bean = dhBean.getData();
                            name.setText(bean.getGood_name());
                            // Glide loads the cover into icon asynchronously and falls back to
                            // R.mipmap.tutu if the load fails.
                            Glide.with(DHXQActivity.this).load(bean.getCover()).error(R.mipmap.tutu).into(icon);
                            shuoming.setText(bean.getGood_usage());
                            // Example: a good_type of "2" becomes 2 and selects the key branch; a
                            // value other than 1 or 2 leaves both blocks at their layout
                            // visibility.
                            int status = Integer.valueOf(bean.getGood_type());
                            switch (status) {
                                case 1:   //显示收货信息
                                    addressYou.setVisibility(View.VISIBLE);
                                    jihuoLayout.setVisibility(View.GONE);
                                    mingzi.setText(bean.getUser_name());
                                    name.setText(bean.getGood_name());
                                    phone.setText(bean.getPhone());
                                    address.setText(bean.getAddress());
                                    qq.setText(Utils.getQqNum());
                                    break;
                                case 2:   //显示激活码
                                    addressYou.setVisibility(View.GONE);
                                    jihuoLayout.setVisibility(View.VISIBLE);
                                    // A null or empty key list shows a toast and leaves jihuoma
                                    // unset; otherwise only the first key is shown.
                                    if (bean.getGood_key() == null || bean.getGood_key().isEmpty()) {
                                        ToastUtil.showToast("激活码为空");
                                    } else {
                                        // The list element is cast to CharSequence for setText.
                                        jihuoma.setText((CharSequence) bean.getGood_key().get(0));
                                    }
                                    qq.setText(Utils.getQqNum());
                                    break;
                            }
                        }
                    } else {
                        Log.e("dhBean为空", "");
                    }
                    break;
            }
        }
    };
}
