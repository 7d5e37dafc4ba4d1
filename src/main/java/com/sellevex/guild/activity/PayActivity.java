/*
 * Shows a one-item top-up checkout built from the intent extras "zhanghao", "jine" and "jinbi",
 * and lets the user pick one of two payment checkboxes. On confirm, the item name, description,
 * price, jinbi and zhanghao go to WFTmessage or ZFBmessage. onCreate reads the extras, init finds
 * the views, and initdata fills the texts and wires the listeners. After the first confirm that
 * has a method selected, canPay blocks any further payment from this instance.
 */
package com.sellevex.guild.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;

import org.xutils.x;

public class PayActivity extends Activity implements View.OnClickListener {

    private TextView mingcheng;
    private TextView jieshao;
    private TextView zongjia;

    private CheckBox zhifubao;
    private CheckBox weixinzhifu;

    private String jinbi;
    private String shangpinName;
    private String shangpinDel;
    private String shangpinJai;
    private View zfb;
    private View wx;
    private View queren;
    /**
     * Starts true; Pay sets it false after dispatching, so later taps on queren are ignored, and
     * nothing here sets it back.
     */
    private Boolean canPay = true;
    private String zhanghao;
    private String jine;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // The extras are read before initdata, which shows jinbi and jine and passes them on to
        // the payment calls.
        zhanghao = getIntent().getStringExtra("zhanghao");
        jine = getIntent().getStringExtra("jine");
        jinbi  = getIntent().getStringExtra("jinbi");
        // init must run first, because initdata dereferences every view that init looks up.
        init();
        initdata();
    }

    /**
     * 初始化view控件
     */
    private void init() {
        mingcheng = (TextView) findViewById(R.id.mc);
        jieshao = (TextView) findViewById(R.id.js);
        zongjia= (TextView) findViewById(R.id.zj);
         zfb = findViewById(R.id.popo);
         wx = findViewById(R.id.wowo);
         queren = findViewById(R.id.queren);
        zhifubao = (CheckBox) findViewById(R.id.zfb);
        weixinzhifu = (CheckBox) findViewById(R.id.wxzf);
    }

    private void initdata() {
        // The two listeners keep the checkboxes mutually exclusive: checking one unchecks the
        // other. Unchecking does nothing, so both may be unchecked at once.
        zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weixinzhifu.setChecked(false);
                }
            }
        });
        weixinzhifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhifubao.setChecked(false);
                }
            }
        });
        mingcheng.setText("趣币充值");
        // For example, jinbi "100" shows as "100趣币"; string concatenation turns a null extra into
        // the text "null".
        jieshao.setText(jinbi+"趣币");
        zongjia.setText(""+jine);
        // The shangpin values are read back from the TextViews after their text is set, so they
        // match exactly what the screen shows.
        shangpinName = mingcheng.getText().toString();
        shangpinDel = jieshao.getText().toString();
        shangpinJai = zongjia.getText().toString();
        // popo and wowo are the rows that select a method, and queren is the confirm control.
        zfb.setOnClickListener(this);
        wx.setOnClickListener(this);
        queren.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The row clicks set both boxes explicitly, which agrees with the exclusivity the
        // checked-change listeners enforce.
        switch (v.getId()) {
            case R.id.popo:
                zhifubao.setChecked(true);
                weixinzhifu.setChecked(false);
                break;

            case R.id.wowo:
                zhifubao.setChecked(false);
                weixinzhifu.setChecked(true);
                break;
            case R.id.queren:
                if(canPay) {
                    Pay();
                }
                break;

        }
    }


    private void Pay() {
        // With no method chosen, Pay returns before disabling queren, so the user can still pick
        // one and confirm. Because at most one box is checked, at most one of the two branches
        // below runs.
        if (!zhifubao.isChecked() && !weixinzhifu.isChecked()) {
            Utils.TS("未选择支付方式");
            return;
        }
        if (zhifubao.isChecked()) {
            zfbPay();
        }
        if (weixinzhifu.isChecked()) {
            weixinpay();
        }
        // queren is greyed and canPay cleared even when the chosen payment method returns early on
        // its own validation.
        queren.setBackgroundColor(ContextCompat.getColor(x.app(), R.color.gray1));
        canPay = false;
    }

    private void weixinpay() {
        // The zhanghao check only compares it to the empty string; the other three values come
        // from TextView text.
        if (shangpinName == null || shangpinDel == null || shangpinJai == null || "".equals(zhanghao)) {
            Utils.TS("支付失败 代码：154");
            return;
        }
        // The helper is built with this activity. Its arguments are, in order: name, description,
        // price, jinbi, zhanghao. The same order is used for ZFBmessage.
        WFTmessage message = new WFTmessage(this);
        message.weixinpay(shangpinName, shangpinDel, shangpinJai,jinbi,zhanghao);
    }

    private void zfbPay() {
        if (shangpinName == null || shangpinDel == null || shangpinJai == null || "".equals(zhanghao)) {
            Utils.TS("支付失败 代码：154");
            return;
        }
        ZFBmessage message = new ZFBmessage(this);
        message.pay(shangpinName, shangpinDel, shangpinJai,jinbi,zhanghao);
    }

    @Override
    public void finish() {
        super.finish();
        // The closing transition is applied after super.finish, so every exit path, including the
        // back key, animates the same way.
        overridePendingTransition(R.anim.close_left_in, R.anim.close_left_out);
    }
}
