/*
 * Serves two pages to a state-saving fragment pager. JiFenHuoquFragment is built for position 0
 * and JiFenShiYongFragment for position 1 on first request, and the cached instance is returned
 * after that.
 */
package com.sellevex.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sellevex.guild.Fragment.my.JiFenHuoquFragment;
import com.sellevex.guild.Fragment.my.JiFenShiYongFragment;

public class JiFenFragmentAdapter extends FragmentStatePagerAdapter {
	private JiFenHuoquFragment jiFenHuoquFragment;
	private JiFenShiYongFragment jiFenShiYongFragment;
	public JiFenFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			if (jiFenHuoquFragment == null) {
				jiFenHuoquFragment = new JiFenHuoquFragment();
				return jiFenHuoquFragment;
			} else {
				return jiFenHuoquFragment;
			}
		} else if (position == 1) {
			if (jiFenShiYongFragment == null) {
				jiFenShiYongFragment = new JiFenShiYongFragment();
				return jiFenShiYongFragment;
			} else {
				return jiFenShiYongFragment;
			}
		}
		// Positions other than 0 and 1 yield null; getCount keeps the pager to those two.
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
