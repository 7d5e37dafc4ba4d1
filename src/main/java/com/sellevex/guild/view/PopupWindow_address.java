/*
 * Shows a bottom-sliding popup that displays the quantity shu and the value jf, and posts an
 * exchange order for good id. The delivery address comes either from a server request for the
 * user's default address, which the first constructor makes and handler fills in, or from an
 * EventBusAddressBean passed to the second constructor. Tapping duihuan posts the order through
 * HttpCom with vhandler as the reply target, and vhandler closes both the popup and the progress
 * dialog. The host window is dimmed while the popup is open and restored on dismiss.
 */
package com.sellevex.guild.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AddressBean;
import com.sellevex.bean.EventBusAddressBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.MyDHJLActivity;
import com.sellevex.guild.activity.four.ShouHuoActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class PopupWindow_address extends PopupWindow {


    private final String id;
    private final int shu;
    private final String jf;
    /**
     * Default address from the server; it stays null until handler parses one, and DuiHuan refuses
     * to order without it when no bean was passed.
     */
    private AddressBean addressBean;
    private View mMenuView;
    /**
     * Address passed to the second constructor; when set, DuiHuan uses it instead of addressBean.
     */
    private EventBusAddressBean bean;

    private final Activity act;
    RelativeLayout addressWu;
    TextView name;
    TextView phone;
    TextView address;
    RelativeLayout addressYou;
    TextView cancel;
    LinearLayout wai;
    TextView duihuan;
    TextView shuliang;
    TextView jifen;
    private ChuliDialog chuliDialog;
    private UserInfo loginUser;

    /**
     * Receives the default-address reply from getAddress. Only what 1 is handled: a parsed address
     * shows the address_you block, and a null result shows address_wu instead. It reads the bound
     * views, so it must not run before ButterKnife.bind in the constructor.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                addressBean = HttpUtils.DNSDefAddress(msg.obj.toString());
                if (addressBean != null) {
                    addressWu.setVisibility(View.GONE);
                    addressYou.setVisibility(View.VISIBLE);
                    name.setText(addressBean.name);
                    phone.setText(addressBean.phone);
                    // Joined with no separator, so shiqu "District A" and address "Road 5" display
                    // as "District ARoad 5".
                    address.setText(addressBean.shiqu + addressBean.address);
                } else {
                    addressWu.setVisibility(View.VISIBLE);
                    addressYou.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Receives the exchange reply. On what 1, a successful parse opens MyDHJLActivity and shows a
     * toast before closing, while a failed one just closes. The progress dialog is dismissed for
     * every message, whatever its what.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (HttpUtils.DNSBuyshop(msg.obj.toString())) {
                    act.startActivity(new Intent(act, MyDHJLActivity.class));
                    ToastUtil.showToast("兑换成功");
                    dismiss();
                } else {
                    dismiss();
                }

            }
            disDialog();
        }
    };


    /**
     * Starts the default-address request itself, so the address section fills in once handler gets
     * the reply.
     */
    public PopupWindow_address(Activity mContext, String id, int shu, String jf) {
        super(mContext);
        this.act = mContext;
        this.id = id;
        this.shu = shu;
        this.jf = jf;
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        getAddress();

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(this, mMenuView);
        // For example, shu 3 shows as "x3".
        shuliang.setText("x" + shu);
        jifen.setText(jf);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                // Dismisses only when a touch ends above wai's top within the content view; all
                // touches are consumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Uses the given address instead of fetching one. No request is made, so a null bean leaves
     * the empty-address block shown, and DuiHuan then toasts because addressBean is never filled.
     */
    public PopupWindow_address(Activity mContext, String id, int shu, String jf, EventBusAddressBean bean) {
        super(mContext);
        this.act = mContext;
        this.id = id;
        this.shu = shu;
        this.bean = bean;
        this.jf = jf;
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(this, mMenuView);
        shuliang.setText("x" + shu);
        jifen.setText(jf);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        if (bean != null) {
            addressWu.setVisibility(View.GONE);
            addressYou.setVisibility(View.VISIBLE);
            name.setText(bean.name);
            phone.setText(bean.phone);
            address.setText(bean.shiqu + bean.address);
        } else {
            addressWu.setVisibility(View.VISIBLE);
            addressYou.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 1f;
        act.getWindow().setAttributes(lp);
    }

    /**
     * Click target wired by the binding for address_wu, address_you, cancel and duihuan. Both
     * address views open ShouHuoActivity with type 1, cancel closes the popup, and duihuan places
     * the order.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_wu:
                Intent intent = new Intent(act, ShouHuoActivity.class);
                intent.putExtra("type", 1);
                act.startActivity(intent);
                break;
            case R.id.address_you:
                Intent intent1 = new Intent(act, ShouHuoActivity.class);
                intent1.putExtra("type", 1);
                act.startActivity(intent1);
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.duihuan:
                DuiHuan();
                break;
        }
    }

    /**
     * Builds the order from good_id, the login token, num and address_id, preferring the passed
     * bean's AddressId over the fetched addressBean's id. For example, id "12", shu 2 and
     * AddressId 7 post good_id=12, num=2, address_id=7. The progress dialog is shown after the
     * request is sent and closed by vhandler.
     */
    private void DuiHuan() {
        if (bean == null) {
            if (addressBean != null) {
                HashMap<String, String> map = new HashMap<>();
                loginUser = Utils.getLoginUser();
                map.put("good_id", id);
                // Utils.getLoginUser() must return a user here, because its token is read without
                // a check.
                map.put("token", loginUser.token);
                map.put("num", "" + shu);
                map.put("address_id", "" + addressBean.id);
                HttpCom.POST(vhandler, "https://shop-api.example/app.php/PointShop/buy", map, false);
                showDialog();
            } else {
                ToastUtil.showToast("请添加收货地址");
            }

        } else {
            HashMap<String, String> map = new HashMap<>();
            loginUser = Utils.getLoginUser();
            map.put("good_id", id);
            map.put("token", loginUser.token);
            map.put("num", "" + shu);
            map.put("address_id", "" + bean.AddressId);
            HttpCom.POST(vhandler, "https://shop-api.example/app.php/PointShop/buy", map, false);
            showDialog();
        }

    }

    /**
     * Posts the login token and delivers the reply to handler; like DuiHuan, it needs a logged-in
     * user.
     */
    public void getAddress() {
        HashMap<String, String> map = new HashMap<>();
        loginUser = Utils.getLoginUser();
        map.put("token", loginUser.token);
        HttpCom.POST(handler, "https://shop-api.example/app.php/UserAddress/get_default", map, false);
    }

    /**
     * Creates the dialog once and reuses it for later orders.
     */
    private void showDialog() {
        if (chuliDialog == null) {
            chuliDialog = new ChuliDialog(act, R.style.MillionDialogStyle);
        }
        chuliDialog.show();
    }

    private void disDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (chuliDialog != null && chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }
}
