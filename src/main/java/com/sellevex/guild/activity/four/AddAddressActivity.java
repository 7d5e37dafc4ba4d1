/*
 * Form for creating or editing an address. initView reads an optional AddressBean under the extra
 * key and a default flag under checked; a bean switches the screen to edit mode and prefills the
 * fields. The region text comes from a BottomDialog whose selection is joined into shiqu. Save
 * validates the inputs in order and then posts to the edit endpoint with the bean's id, or to the
 * add endpoint. The handler closes the screen when HttpUtils.DNSSaveAddress accepts the reply.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AddressBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class AddAddressActivity extends BaseFragmentActivity implements OnAddressSelectedListener {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    TextView baocun;
    EditText name;
    EditText phone;
    TextView shiqu;
    EditText address;
    CheckBox moren;
    /**
     * Null means add mode; non-null means edit mode, and its id is sent with the save.
     */
    private AddressBean bean;
    private boolean checked;

    @Override
    public void initView() {
        setContentView(R.layout.activity_addaddress);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        bean = (AddressBean) getIntent().getSerializableExtra("key");
        checked = getIntent().getBooleanExtra("checked", false);
        // The checkbox follows the caller's flag in both add and edit mode; the flag defaults to
        // false when absent.
        if (checked) {
            moren.setChecked(true);
        } else {
            moren.setChecked(false);
        }
        if (bean != null) {
            title.setText("编辑地址");
            name.setText(bean.name);
            phone.setText(bean.phone);
            shiqu.setText(bean.shiqu);
            address.setText(bean.address);
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.baocun:
                Save();
                break;
            case R.id.shiqu:
                // A new dialog is built on each tap, and the field keeps it so onAddressSelected
                // can dismiss it.
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
                break;
        }
    }

    /**
     * Checks stop at the first failure with a toast, in this order: empty name, empty phone, phone
     * rejected by MCUtils.isMobileNO, region still equal to the 请选择 placeholder, empty address.
     * Values are not trimmed, so whitespace-only text passes the empty checks.
     */
    private void Save() {
        String name1 = name.getText().toString();
        String phone1 = phone.getText().toString();
        String s = shiqu.getText().toString();
        String address1 = address.getText().toString();
        if ("".equals(name1)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if ("".equals(phone1)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (!MCUtils.isMobileNO(phone1)) {
            ToastUtil.showToast("电话号码不正确");
            return;
        }
        if ("请选择".equals(s)) {
            ToastUtil.showToast("请选择省市区");
            return;
        }
        if ("".equals(address1)) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name1);
        // Utils.getLoginUser() must return a user here, since its token is read directly.
        map.put("token", Utils.getLoginUser().token);
        map.put("phone", phone1);
        // is_default is sent as 1 when the box is checked and 2 otherwise.
        if (moren.isChecked())
            map.put("is_default", "1");
        else
            map.put("is_default", "2");
        map.put("address", address1);
        map.put("city", s);
        if (bean != null) {
            map.put("id", bean.id + "");
            HttpCom.POST(handler, "https://app-server.example/app.php/UserAddress/edit", map, false);
        } else
            HttpCom.POST(handler, "https://app-server.example/app.php/UserAddress/add", map, false);
    }

    /**
     * For what 1, msg.obj holds the reply text, and the screen closes only when DNSSaveAddress
     * returns true; otherwise it stays open so the user can retry. what 2 is a network failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSSaveAddress(msg.obj.toString())) {
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    private BottomDialog dialog;

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String province1 = province == null ? "" : province.name;
        String city1 = city == null ? "" : "-" + city.name;
        String county1 = county == null ? "" : "-" + county.name;
        String street1 = street == null ? "" : "-" + street.name;
        String s = province1 + city1 + county1 + street1;
        shiqu.setText(s);
        dialog.dismiss();
    }


}
