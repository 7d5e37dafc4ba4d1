/*
 * Builds the top-up pager's pages on demand: position 0 gets a new PayPtbFragment and any other
 * position a new PayFanliFragment.
 */
package com.sellevex.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevex.guild.Fragment.PayFanliFragment;
import com.sellevex.guild.Fragment.PayPtbFragment;

/**
 * Two pages of the top-up screen: page 0 PayPtbFragment, page 1 PayFanliFragment.
 */
public class PayAdapter extends FragmentPagerAdapter {

    public PayAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PayPtbFragment();
        }
        return new PayFanliFragment();
    }

    @Override
    public int getCount() {
        // A page added by raising this count without a new case in getItem would also be a
        // PayFanliFragment.
        return 2;
    }
}
