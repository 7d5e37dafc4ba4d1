/*
 * Shows the logged-in user's saved addresses and decides what the add button may do. `initView`
 * picks the adapter mode from the `type` extra and attaches the adapter to the list. Each
 * `onResume` calls `initdata`, which posts the user's token to the address endpoint. `handler`
 * receives the reply, then either fills the list or shows the empty layout, and records the
 * outcome in `isChecked` and `netOK`. `onClick` opens `AddAddressActivity` only after a reply has
 * arrived, and passes `isChecked` along.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AddressBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.AddresAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class ShouHuoActivity extends BaseFragmentActivity {


    ImageView tou;
    TextView title;
    RelativeLayout back;
    TextView tianjia;
    ListView dizhiList;
    TextView errorText;
    RelativeLayout errorLayout;
    private AddresAdapter addresAdapter;
    private UserInfo loginUser;
    /**
     * Read from the "type" extra; only the value 1 builds the adapter with true, and every other
     * value, including the default 0, builds it with false.
     */
    private int type = 0;
    /**
     * True when the last reply had no addresses or the request failed. It is sent to
     * `AddAddressActivity` as the "checked" extra.
     */
    private boolean isChecked = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            addresAdapter = new AddresAdapter(this, true);
        } else {
            addresAdapter = new AddresAdapter(this, false);
        }

        dizhiList.setAdapter(addresAdapter);
    }

    public void initdata() {
        // The token is read straight from the returned user, so this screen expects someone to be
        // logged in.
        loginUser = Utils.getLoginUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.token);
        // The reply comes back to `handler`: what 1 carries the response text and what 2 marks a
        // failed request.
        HttpCom.POST(handler, "https://api.example/app.php/UserAddress/get_lists", map, false);
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // A null list is treated as "no addresses yet" and switches to the empty
                    // layout.
                    List<AddressBean> list = HttpUtils.DNSAddress(msg.obj.toString());

                        if (list!=null){
                            errorLayout.setVisibility(View.GONE);
                            dizhiList.setVisibility(View.VISIBLE);
                            addresAdapter.setList(list);
                            isChecked = false;
                        }else{
                            errorLayout.setVisibility(View.VISIBLE);
                            dizhiList.setVisibility(View.GONE);
                            errorText.setText("尚未添加收货地址");
                            isChecked = true;
                        }

                    break;
                case 2:
                    isChecked = true;
                    ToastUtil.showToast("网络异常");
                    break;

            }
            // Set after any message, success or failure, so the add button works once the first
            // request has finished.
            netOK = true;
        }
    };
    /**
     * Starts false and is never reset, so later refreshes from `onResume` leave the add button
     * usable.
     */
    private boolean netOK = false;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tianjia:

                // Until the first reply arrives, `isChecked` has no meaning yet, so the add button
                // only shows a wait toast.
                if (netOK) {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("checked", isChecked);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("正在获取地址信息，请稍候重试");
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from `AddAddressActivity` reloads the list.
        initdata();
    }
}
