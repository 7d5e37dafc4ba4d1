/*
 * Binds AppInfo rows to list views through MyGameHolder. Each call either builds a holder for a
 * fresh row or takes one from a recycled view's tag, then sets the item at that position.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.MyGameHolder;

import java.util.ArrayList;
import java.util.List;

public class MyGameListAdapter extends BaseAdapter {
	private final Activity con;
	/**
	 * Public, and replaced by reference in setList; getCount calls size directly, so the list must
	 * not be null.
	 */
	public List<AppInfo> list=new ArrayList<AppInfo>();

	public MyGameListAdapter(Activity con) {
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
		MyGameHolder holder = null;
		if (convertView == null) {
			holder = new MyGameHolder();
		} else {
			holder = (MyGameHolder) convertView.getTag();
		}
		holder.setData(list.get(position), position, con);
		return holder.getContentView();
	}

	public void setList(List<AppInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	public List<AppInfo> getList(){
		return list;
	}
}
