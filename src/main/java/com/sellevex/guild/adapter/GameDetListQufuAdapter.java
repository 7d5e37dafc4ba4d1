/*
 * Lists StartFuBean entries through a BaseAdapter, with each row's view owned by a
 * GameDetQufuHolder. A new holder is made only when there is no view to recycle; otherwise the
 * holder is read back from the view's tag.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.StartFuBean;
import com.sellevex.guild.holder.GameDetQufuHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetListQufuAdapter extends BaseAdapter {

	public List<StartFuBean> list = new ArrayList<StartFuBean>();
	private final Activity con;

	public GameDetListQufuAdapter(Activity con) {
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
		GameDetQufuHolder holder=null;
		if(convertView==null) {
			// A fresh holder creates its own content view, and that view is what getView returns.
			holder=new GameDetQufuHolder();
		}else {
			holder=(GameDetQufuHolder) convertView.getTag();
		}
		holder.setData(list.get(position), position,con);
		return holder.getContentView();
	}
	
	public void setList(List<StartFuBean> list) {
		// Replacing the list notifies at once, so getCount and getView see the new size on the
		// next layout.
		this.list = list;
		notifyDataSetChanged();
	}
	/**
	 * This returns the live list, not a copy.
	 */
	public List<StartFuBean> getList(){
		return this.list;
	}
	
}
