/*
 * Binds a list of InformationBean rows to list views through InformationHolder, reusing the holder
 * stored in a recycled view's tag. setList swaps the backing list and refreshes the view.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.InformationBean;
import com.sellevex.guild.holder.InformationHolder;

import java.util.ArrayList;
import java.util.List;

public class InformationListAdapter extends BaseAdapter {
	private final Activity con;
	/**
	 * Public, and replaced by reference in setList; getCount treats null as empty.
	 */
	public List<InformationBean> list = new ArrayList<InformationBean>();

	public InformationListAdapter(Activity con) {
		this.con = con;
	}

	@Override
	public int getCount() {
		if (list == null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InformationHolder holder = null;
		if (convertView == null) {
			holder = new InformationHolder();
		} else {
			// Relies on the tag of a recycled view being an InformationHolder.
			holder = (InformationHolder) convertView.getTag();
		}
		holder.setData(list.get(position), position, con);
		return holder.getContentView();
	}

	public void setList( List<InformationBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public List<InformationBean> getList() {
		return list;
	}
}
