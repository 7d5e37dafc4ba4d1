/*
 * Checks the points shop against the stub backend's seeded data. An item page enables exchange
 * only once a user with enough points is logged in, and the coin exchange screen prices coins at
 * 100 points each.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.sellevex.guild.activity.four.DHPTBActivity;
import com.sellevex.guild.activity.four.ShopDetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The points shop: an item's page and points for platform coins. */
public class ShopJobsTest extends JobTest {

    /**
     * The page is kept as a controller so it can be paused and resumed after login, as when coming
     * back from the login screen.
     */
    @Test
    public void itemCanBeExchangedOnceLoggedIn() {
        ActivityController<ShopDetActivity> ctl =
                Robolectric.buildActivity(ShopDetActivity.class, new Intent().putExtra("id", "1")).setup();
        ShopDetActivity det = ctl.get();
        await(() -> "库存：10".equals(text(det, R.id.shuliang)) && "请先登录".equals(text(det, R.id.duihuan)));
        assertFalse(det.findViewById(R.id.duihuan).isEnabled());
        login("tester", "123456"); // 500 points, the item costs 300
        ctl.pause().resume(); // back from logging in
        await(() -> "立即兑换".equals(text(det, R.id.duihuan)) && det.findViewById(R.id.duihuan).isEnabled());
    }

    @Test
    public void platformCoinsCostAHundredPointsEach() {
        login("tester", "123456");
        DHPTBActivity a = open(DHPTBActivity.class, null);
        // 30000000 coins at 100 points each give 3000000000, larger than Java's int maximum of
        // 2147483647, so the expected text checks the full product; the tester's 500 points then
        // fall short.
        type(a, R.id.shuliang, "30000000");
        assertEquals("3000000000", text(a, R.id.xhjifen));
        click(a, R.id.duihuan);
        awaitToast("积分不足");
    }
}
