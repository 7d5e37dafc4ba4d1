/*
 * Renders CouponInfo entries as list rows, each filled by a GameCouponHolder with the entry, its
 * position and the Activity. The row count always equals the current list size.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.CouponInfo;
import com.sellevex.guild.holder.GameCouponHolder;

import java.util.ArrayList;
import java.util.List;

public class GameFullCouponAdapter extends BaseAdapter {

	public List<CouponInfo> list = new ArrayList<>();
	private final Activity con;

	public GameFullCouponAdapter(Activity con) {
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
		GameCouponHolder holder=null;
		if(convertView==null) {
			// A new holder is built only when the list has no view to recycle.
			holder=new GameCouponHolder();
		}else {
			// The recycled view's tag must hold a GameCouponHolder for this cast to work.
			holder=(GameCouponHolder) convertView.getTag();
		}
		holder.setData(list.get(position), position,con);
		return holder.getContentView();
	}

	public void setList(List<CouponInfo> list) {
		// The caller's list is stored as is and then redrawn; keep it non-null.
		this.list = list;
		notifyDataSetChanged();
	}

	public List<CouponInfo> getList() {
		return list;
	}

}
