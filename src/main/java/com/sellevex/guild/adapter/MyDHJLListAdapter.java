/*
 * Lists JiFenBean rows using JiFenSYHandler, the same handler as JiFenSYAdapter, but returns real
 * items and position ids. setList swaps the list reference and refreshes the view.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.JiFenBean;
import com.sellevex.guild.holder.JiFenSYHandler;

import java.util.ArrayList;
import java.util.List;

public class MyDHJLListAdapter extends BaseAdapter{
	private final Activity con;
	public List<JiFenBean> list = new ArrayList<JiFenBean>();
	public MyDHJLListAdapter(Activity con) {
		this.con=con;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JiFenSYHandler holder = null;
		if (convertView == null) {
			holder = new JiFenSYHandler();
		} else {
			// The recycled view must hold a JiFenSYHandler as its tag.
			holder = (JiFenSYHandler) convertView.getTag();
		}
		holder.setData(list.get(position), position, con);
		return holder.getContentView();
	}

	public void setList( List<JiFenBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public List<JiFenBean> getList() {
		return list;
	}
}
