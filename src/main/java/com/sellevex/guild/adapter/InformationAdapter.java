/*
 * Supplies the four tabs of a fragment pager. Each page fragment is built on its first request and
 * kept in a field, so later requests for the same position return the same instance. Position
 * order is notice, act, gonglue, information, which differs from the field order.
 */
package com.sellevex.guild.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevex.guild.Fragment.information.Fragment_Act;
import com.sellevex.guild.Fragment.information.Fragment_Gonglue;
import com.sellevex.guild.Fragment.information.Fragment_Information;
import com.sellevex.guild.Fragment.information.Fragment_Notice;

public class InformationAdapter extends FragmentPagerAdapter {
	private Fragment_Information fragment_information;//综合资讯
	private Fragment_Notice fragment_notice; //游戏公告
	private Fragment_Act fragment_act;
	private Fragment_Gonglue fragment_gonglue;//游戏攻略
	
	public InformationAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public int getCount() {
		// Must match the branches in getItem, which serve positions 0 to 3.
		return 4;
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 is the notice page, while fragment_information, declared first, is served at
		// position 3.
		if (position == 0) {
			if (fragment_notice == null) {
				fragment_notice = new Fragment_Notice();
				return fragment_notice;
			} else {
				return fragment_notice;
			}
		} else if (position == 1) {
			if (fragment_act == null) {
				fragment_act = new Fragment_Act();
				return fragment_act;
			} else {
				return fragment_act;
			}
		}else if (position == 2) {
			if (fragment_gonglue == null) {
				fragment_gonglue = new Fragment_Gonglue();
				return fragment_gonglue;
			} else {
				return fragment_gonglue;
			}
		} else if (position == 3) {
			if (fragment_information == null) {
				fragment_information= new Fragment_Information();
				return fragment_information;
			} else {
				return fragment_information;
			}
		}
		// Any position outside 0 to 3 gets null.
		return null;
	}
	
}
