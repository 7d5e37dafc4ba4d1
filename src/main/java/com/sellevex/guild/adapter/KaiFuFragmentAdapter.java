/*
 * Backs a two-page state-saving pager, with StartServerJJFragment at position 0 and
 * StartServerYKFragment at position 1, each built on first request and cached in its field.
 */
package com.sellevex.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sellevex.guild.Fragment.StartServerJJFragment;
import com.sellevex.guild.Fragment.StartServerYKFragment;

public class KaiFuFragmentAdapter extends FragmentStatePagerAdapter {
	private StartServerJJFragment startServerJJFragment;
	private StartServerYKFragment startServerYKFragment;
	public KaiFuFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentStatePagerAdapter may call getItem again after a page is destroyed; the cached
		// field then returns the same instance rather than a new one.
		if (position == 0) {
			if (startServerJJFragment == null) {
				startServerJJFragment = new StartServerJJFragment();
				return startServerJJFragment;
			} else {
				return startServerJJFragment;
			}
		} else if (position == 1) {
			if (startServerYKFragment == null) {
				startServerYKFragment = new StartServerYKFragment();
				return startServerYKFragment;
			} else {
				return startServerYKFragment;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
