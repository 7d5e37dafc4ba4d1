package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.HomeGiftBean;
import com.sellevex.guild.holder.HomeGiftGridViewHolder;

/**
 * Fills a grid with at most four gift entries from a HomeGiftBean, using one
 * HomeGiftGridViewHolder per cell. setData stores the bean and redraws, and getCount and getView
 * both read the gift list inside it.
 */
public class HomeGiftGridViewAdapter extends BaseAdapter {
	private HomeGiftBean giftBean;
	private Activity activity;

	public HomeGiftGridViewAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	public void setData(HomeGiftBean giftBean) {
		// The bean is held by reference, so later changes to its gift list show on the next
		// redraw.
		this.giftBean = giftBean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// setData must run before the grid asks for a count, because a null giftBean throws here.
		// For example, 2 gifts give 2 and 7 gifts give 4.
		if (giftBean.getData().getGift().size() < 4) {
			return giftBean.getData().getGift().size();
		}
		return 4;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeGiftGridViewHolder holder = null;
		if (convertView == null) {
			holder = new HomeGiftGridViewHolder();
		} else {
			holder = (HomeGiftGridViewHolder) convertView.getTag();
		}
		// The position is always below 4, because getCount caps there.
		holder.setData(giftBean.getData().getGift().get(position), position, activity);
		return holder.getContentView();
	}

}
