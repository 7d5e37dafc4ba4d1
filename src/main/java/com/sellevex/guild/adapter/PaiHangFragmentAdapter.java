package com.sellevex.guild.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevex.guild.Fragment.PaiHangFragment;

/**
 * Four ranking pages, each a PaiHangFragment whose "key" is the ranking type it requests:
 * 3 newest, 1 recommended, 2 hot, 4 most downloaded (the order of RankingActivity's tabs).
 */
public class PaiHangFragmentAdapter extends FragmentPagerAdapter {
    private final String[] keys = {"3", "1", "2", "4"};

    public PaiHangFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        PaiHangFragment fragment = new PaiHangFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", keys[position]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return keys.length;
    }
}
