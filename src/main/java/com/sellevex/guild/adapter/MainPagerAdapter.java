/*
 * Drives the main five-page fragment pager. Each page fragment is created the first time its
 * position is requested, and the stored instance is returned afterward. Positions 0 to 4 map to
 * HomeNew, GiftFragment, ShopFragment, HwagamesFragment and MyFragment.
 */
package com.sellevex.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevex.guild.Fragment.gift.GiftFragment;
import com.sellevex.guild.Fragment.home.HomeNew;
import com.sellevex.guild.Fragment.hwgames.HwagamesFragment;
import com.sellevex.guild.Fragment.information.InformationFragment;
import com.sellevex.guild.Fragment.my.MyFragment;
import com.sellevex.guild.Fragment.shop.ShopFragment;
import com.sellevex.guild.Fragment.transaction.TransactionFragment;
import com.sellevex.guild.activity.SmallAccountTransactionActivity;

public class MainPagerAdapter extends FragmentPagerAdapter {
	private HomeNew homeFragment;
	private GiftFragment giftFragment;
	private InformationFragment activitysFragment;
	
	private ShopFragment shopFragment;
	private TransactionFragment transactionFragment;
	private SmallAccountTransactionActivity smallAccountTransactionActivity;
	private HwagamesFragment  hwagamesFragment;
	private MyFragment myFragment;
	public MainPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public int getCount() {
		// Pages are indexed 0 to 4; raising this count without a new branch in getItem would
		// return null for the added page.
		return 5;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter keeps built pages through its FragmentManager and asks for a
		// position only when no fragment for it is held there.
		if (position == 0) {
			if (homeFragment == null) {
				homeFragment = new HomeNew();
				return homeFragment;
			} else {
				return homeFragment;
			}
		} else if (position == 1) {
			if (giftFragment == null) {
				giftFragment = new GiftFragment();
				return giftFragment;
			} else {
				return giftFragment;
			}
		} else if (position == 2) {
			if (shopFragment == null) {
				shopFragment = new ShopFragment();
				return shopFragment;
			} else {
				return shopFragment;
			}
		} else if (position == 3) {
			if (hwagamesFragment == null) {
				hwagamesFragment = new HwagamesFragment();
				return  hwagamesFragment;
			} else {
				return  hwagamesFragment;
			}
		} else if (position == 4) {
			if (myFragment == null) {
				myFragment = new MyFragment();
				return myFragment;
			} else {
				return myFragment;
			}
		}
		// Any position outside 0 to 4 yields null.
		return null;
	}
}
