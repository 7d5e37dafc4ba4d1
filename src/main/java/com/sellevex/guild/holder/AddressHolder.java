/*
 * List row for a shipping address, hosted only by ShouHuoActivity. refreshView fills the labels
 * and shows position 0 as the default. When canclick is set, tapping the row posts the address
 * over EventBus and closes the activity. Ticking the checkbox sends a set-default request. Delete
 * asks for confirmation and then sends a delete request. Each request is answered in its own
 * Handler, which dismisses the progress dialog and, on code 200, makes the activity reload. Edit
 * opens AddAddressActivity with the address.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AddressBean;
import com.sellevex.bean.EventBusAddressBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.AddAddressActivity;
import com.sellevex.guild.activity.four.ShouHuoActivity;
import com.sellevex.guild.base.BaseAddressHolder;
import com.sellevex.guild.view.ChuliDialog;
import com.sellevex.guild.view.MillionDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class AddressHolder extends BaseAddressHolder<AddressBean> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.add_checkbox)
    CheckBox addCheckbox;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.bainji)
    RelativeLayout bainji;
    @BindView(R.id.delete)
    RelativeLayout delete;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private AddressBean addressBean;
    private ShouHuoActivity activity;
    private int position;
    private boolean canclick = false;
    private UserInfo loginUser;
    private ChuliDialog chuliDialog;
    /**
     * True only while refreshView sets the checkbox, so the change listener can tell code-driven
     * changes from user taps.
     */
    private boolean binding = false;

    @Override
    protected void refreshView(final AddressBean addressBean, int position, final Activity activity, boolean canclick) {
        // The cast ties this holder to ShouHuoActivity; binding it from any other activity throws
        // ClassCastException here.
        this.activity = (ShouHuoActivity) activity;
        this.addressBean = addressBean;
        this.canclick = canclick;
        this.position = position;
        name.setText(addressBean.name);
        phone.setText(addressBean.phone);
        // Example: shiqu "A" and address "B" are shown as "A-B".
        address.setText(addressBean.shiqu+"-"+addressBean.address);
        // Without this guard, setting the checkbox on a recycled row would fire the listener and
        // send a set-default request.
        binding = true;
        // Only the row at position 0 is shown as default, so the list order decides which address
        // appears as the default.
        if (position == 0) {
            addCheckbox.setChecked(true);
            checkText.setText("默认地址");
        } else {
            addCheckbox.setChecked(false);
            checkText.setText("设为默认");
        }
        binding = false;
        // Selecting a row sends its id, name, phone, shiqu and address back with what = 1, then
        // finishes the host activity.
        if (canclick) {
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusAddressBean eventBus = new EventBusAddressBean();
                    eventBus.what = 1;
                    eventBus.address = addressBean.address;
                    eventBus.AddressId = addressBean.id;
                    eventBus.name = addressBean.name;
                    eventBus.phone = addressBean.phone;
                    eventBus.shiqu = addressBean.shiqu;
                    EventBus.getDefault().post(eventBus);
                    activity.finish();

                }
            });
        }

    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_address, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        // Attached once per row view; the listener reads position and addressBean from the latest
        // refreshView.
        addCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding) {
                    return;
                }
                // A user tick asks the server to make this address the default; the reply handler
                // reloads the list on success.
                if (isChecked) {
                    AddressChage();
                } else {
                    // Unticking the default row is reversed at once, and since binding is false,
                    // that setChecked(true) re-enters this listener with isChecked true and sends
                    // a set-default request for the same row.
                    if(position==0){
                        addCheckbox.setChecked(true);
                    }
                }


            }
        });
        return inflate;
    }

    private void AddressChage() {
        // A fresh progress dialog is created for each request; the handler dismisses whichever one
        // was created last.
        chuliDialog = new ChuliDialog(activity, R.style.MyDialogchuli);
        chuliDialog.show();
        loginUser = Utils.getLoginUser();
        //接口地址
        String URL = "https://api.example/app.php/UserAddress/set_default";
        //传参
        HashMap<String, String> params = new HashMap<>();
        params.put("token", loginUser.token);
        // The token from the current login user and the address id, sent as a decimal string,
        // identify the address to change.
        params.put("id", addressBean.id + "");

        HttpCom.POST(handler, URL, params, false);
    }

    /**
     * Handles set-default replies: what 1 carries the response JSON in msg.obj, and what 2 means a
     * network failure. The progress dialog is dismissed first in every case.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            chuliDialog.dismiss();
            switch (msg.what) {
                //正常的返回
                case 1:
                    try {
                        Log.e("改变收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        // Only code 200 makes ShouHuoActivity reload. Other codes are logged
                        // through ErrorCodeUtils, and the user sees no message.
                        if (code == 200) {
                            activity.initdata();
                        } else {
                            Log.e("改变收货地址返回码", ErrorCodeUtils.getErrorCode(code));
                        }
                    } catch (JSONException e) {
                        // Unparseable JSON is only printed, and the list is not reloaded.
                        e.printStackTrace();
                    }

                    break;

                //网络异常
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick({R.id.bainji, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bainji:
                Edit();
                break;
            case R.id.delete:
                DeleteAddress();
                break;
        }
    }

    /**
     * Sends the address as a Serializable under "key", plus "checked" holding whether this row is
     * currently marked default.
     */
    private void Edit() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", addressBean);
        intent.putExtras(bundle);
        if (addCheckbox.isChecked()) {
            intent.putExtra("checked", true);
        } else {
            intent.putExtra("checked", false);
        }
        intent.setClass(activity, AddAddressActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Nothing is sent until the user presses OK. The confirm dialog is dismissed before the
     * progress dialog appears.
     */
    private void DeleteAddress() {
        final MillionDialog millionDialog = new MillionDialog(activity, R.style.MillionDialogStyle);
        millionDialog.setTitle("确定要删除该地址吗");
        millionDialog.setContext("");
        millionDialog.setBool(false);
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                millionDialog.dismiss();
                chuliDialog = new ChuliDialog(activity, R.style.MyDialogchuli);
                chuliDialog.show();
                loginUser = Utils.getLoginUser();
                //接口地址
                String URL = "https://api.example/app.php/UserAddress/delete";
                //传参
                HashMap<String, String> params = new HashMap<>();
                params.put("token", loginUser.token);
                params.put("id", addressBean.id + "");
                HttpCom.POST(mhandler, URL, params, false);
            }
        });
        millionDialog.show();
    }

    /**
     * Handles delete replies the same way as handler, but has no case for what 2, so a network
     * failure only closes the progress dialog and shows no toast.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            chuliDialog.dismiss();
            switch (msg.what) {
                //正常的返回
                case 1:
                    try {
                        Log.e("删除收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            activity.initdata();
                        } else {
                            Log.e("删除收货地址返回码", ErrorCodeUtils.getErrorCode(code));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    };
}
