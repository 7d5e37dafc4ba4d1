/*
 * Binds InformationActivity entries to list rows through HuoRetreGiftHolder. Rows are rebuilt from
 * the current list on each getView, and setList swaps that list and refreshes the view.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.InformationActivity;
import com.sellevex.guild.holder.HuoRetreGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetListRebateAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list, so getCount is 0 before setList.
	 */
	public List<InformationActivity> list = new ArrayList<>();
	private final Activity con;

	public GameDetListRebateAdapter(Activity con) {
		super();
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
		HuoRetreGiftHolder holder=null;
		if(convertView==null) {
			holder=new HuoRetreGiftHolder();
		}else {
			// This reads the holder back from the recycled view's tag, which must have been set to
			// a HuoRetreGiftHolder.
			holder=(HuoRetreGiftHolder) convertView.getTag();
		}
		holder.setData(list.get(position), position,con);
		return holder.getContentView();
	}

	public List<InformationActivity> getList() {
		return list;
	}

	public void setList(List<InformationActivity> list) {
		// A null list here makes getCount throw on the next layout pass.
		this.list = list;
		notifyDataSetChanged();
	}
	
}
