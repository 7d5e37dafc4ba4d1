/*
 * Displays AppInfo rows through MyshouHolder. It creates a holder for a fresh row or reads one
 * back from a recycled view's tag, then rebinds the item at the requested position.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.MyshouHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListAdapter extends BaseAdapter {
	private final Activity con;
	/**
	 * Replaced by reference in setList, which triggers notifyDataSetChanged; a null list would
	 * make getCount throw.
	 */
	public List<AppInfo> list=new ArrayList<AppInfo>();

	public MyCollectionListAdapter(Activity con) {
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
		MyshouHolder holder = null;
		if (convertView == null) {
			holder = new MyshouHolder();
		} else {
			holder = (MyshouHolder) convertView.getTag();
		}
		// Rebinding on every call keeps a recycled row from showing its previous item.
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
