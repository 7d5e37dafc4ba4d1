/*
 * Checks the two recharge tabs of ChongActivity against the stub backend. The coin tab turns a
 * valid amount into one unpaid recharge order without touching the balance, and the discount tab
 * insists on a payment method before answering with the one chosen.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sellevex.guild.Fragment.PayFanliFragment;
import com.sellevex.guild.Fragment.PayPtbFragment;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.ChongActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RechargeJobsTest extends JobTest {

    /**
     * Checks that the menu shortcut starts the recharge screen, then reaches it from the Me tab's
     * button. "05" is refused, while "50" is mirrored in the coin field with the first method
     * preselected, and the server then records one order of 50.00 marked unpaid, with the balance
     * unchanged from the start.
     */
    @Test
    public void rechargeRecordsTheOrderAndStaysUnpaid() {
        String account = register();
        String balance = server.user(account).get("balance");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.menu_bar_chongzhi);
        assertEquals(ChongActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rb_mcenter).performClick();
        click(main, R.id.btn_ll_my_chongzhi);
        ChongActivity chong = (ChongActivity) Host.follow(main);
        View ptb = tab(chong, PayPtbFragment.class);
        assertEquals(account, ((TextView) ptb.findViewById(R.id.zhanghu)).getText().toString());
        EditText amount = ptb.findViewById(R.id.jine);
        amount.setText("05");
        click(ptb, R.id.queren);
        awaitToast("充值金额不正确");
        amount.setText("50");
        assertEquals("50", ((TextView) ptb.findViewById(R.id.ptb)).getText().toString());
        assertTrue(((CheckBox) ptb.findViewById(R.id.zfb)).isChecked());
        click(ptb, R.id.queren);
        awaitToast("订单已创建，未支付");
        List<Map<String, String>> orders = server.orders(account);
        assertEquals(1, orders.size());
        assertEquals("recharge", orders.get(0).get("kind"));
        assertEquals("50.00", orders.get(0).get("amount"));
        assertEquals("unpaid", orders.get(0).get("status"));
        assertEquals(balance, server.user(account).get("balance"));
    }

    @Test
    public void discountTabChecksThatAMethodIsPicked() {
        login("tester", "123456");
        ChongActivity chong = open(ChongActivity.class, null);
        chong.findViewById(R.id.zhekou).performClick();
        Host.idle();
        // Index 1 of the pager is the discount tab.
        assertEquals(1, ((ViewPager) chong.findViewById(R.id.vp)).getCurrentItem());
        View fanli = tab(chong, PayFanliFragment.class);
        click(fanli, R.id.queren);
        awaitToast("请选择一种支付方式");
        fanli.findViewById(R.id.wx).performClick();
        click(fanli, R.id.queren);
        awaitToast("微信支付");
        fanli.findViewById(R.id.zfb).performClick();
        // Picking one method clears the other, so the last confirm answers with only the second
        // method.
        assertFalse(((CheckBox) fanli.findViewById(R.id.wx)).isChecked());
        click(fanli, R.id.queren);
        awaitToast("支付宝支付");
    }
}
