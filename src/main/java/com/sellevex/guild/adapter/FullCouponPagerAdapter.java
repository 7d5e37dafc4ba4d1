/*
 * Supplies a two-page ViewPager, with a usable-coupon fragment at position 0 and an invalid-coupon
 * fragment at position 1. Each fragment is created on first request and cached in a field, so
 * repeated getItem calls return the same instance. getCount fixes the page count at 2, and any
 * position outside 0 to 1 falls through to null.
 */
package com.sellevex.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevex.guild.Fragment.FullCouponIncalidFragment;
import com.sellevex.guild.Fragment.FullCouponUseFragment;

public class FullCouponPagerAdapter extends FragmentPagerAdapter {
    private FullCouponUseFragment canUseFragment;
    private FullCouponIncalidFragment expiredFragment;

    public FullCouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (canUseFragment == null) {
                    canUseFragment = new FullCouponUseFragment();
                }
                return canUseFragment;
            case 1:
                if (expiredFragment == null) {
                    expiredFragment = new FullCouponIncalidFragment();
                }
                return expiredFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
