/*
 * Renders GiftInfo rows in a list through GiftHolder, binding the item at each position and
 * returning the holder's content view.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.GiftInfo;
import com.sellevex.guild.holder.GiftHolder;

import java.util.ArrayList;
import java.util.List;

public class ListGiftAdapter extends BaseAdapter {
	private final Activity con;
	/**
	 * Public, and swapped by reference in setList, so later outside changes to the passed list
	 * show after the next refresh.
	 */
	public List<GiftInfo> list=new ArrayList<GiftInfo>();

	public ListGiftAdapter(Activity con) {
		this.con = con;
	}

	@Override
	public int getCount() {
		return list.size();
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
		GiftHolder holder = null;
		if (convertView == null) {
			holder = new GiftHolder();
		} else {
			// A recycled view is expected to carry its GiftHolder as its tag.
			holder = (GiftHolder) convertView.getTag();
		}
		holder.setData(list.get(position), position, con);
		return holder.getContentView();
	}

	public void setList(List<GiftInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	public List<GiftInfo> getList(){
		return list;
	}
}
