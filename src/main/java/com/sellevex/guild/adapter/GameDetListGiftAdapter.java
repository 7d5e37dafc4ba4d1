/*
 * Feeds a ListView with GiftInfo rows and delegates each row's view and data to a DanGiftHolder.
 * setList swaps in a new list and asks the view to redraw, and getCount reads the size of
 * whichever list is current.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.GiftInfo;
import com.sellevex.guild.holder.DanGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetListGiftAdapter extends BaseAdapter {

	/**
	 * Starts empty, so the list shows nothing until setList is called.
	 */
	public List<GiftInfo> list = new ArrayList<GiftInfo>();
	private final Activity con;
	
	public GameDetListGiftAdapter(Activity con) {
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
		DanGiftHolder holder=null;
		if(convertView==null) {
			holder=new DanGiftHolder();
		}else {
			// A recycled row must carry its holder as the view tag, or the cast fails or holder is
			// null.
			holder=(DanGiftHolder) convertView.getTag();
		}
		holder.setData(list.get(position), position,con);
		return holder.getContentView();
	}
	
	public void setList(List<GiftInfo> list) {
		// The list is stored by reference, and a null list makes the next getCount throw.
		this.list = list;
		notifyDataSetChanged();
	}
	
	public List<GiftInfo> getList(){
		return this.list;
	}
	
}
