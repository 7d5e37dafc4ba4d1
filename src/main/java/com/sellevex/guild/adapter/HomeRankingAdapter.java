/*
 * Feeds a ranking list of at most fifteen AppInfo rows and keeps every row holder it creates, so
 * download-state events from the DownloadManager singleton reach each row. Call start to begin
 * receiving onDownloadStateChanged and delete to stop; State calls an on each kept holder.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.HomeRankingHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeRankingAdapter extends BaseAdapter implements
		DownloadObserver {
	private Activity mActivity;
	/**
	 * Replaced by reference in setListData, not copied; a null list makes getCount throw.
	 */
	private List<AppInfo> listData = new ArrayList<AppInfo>();
	/**
	 * Gains one holder each time getView builds a new row; recycled rows reuse holders already
	 * held here.
	 */
	private List<HomeRankingHolder> mHolders = new LinkedList<HomeRankingHolder>();
	private int mType;
	public HomeRankingAdapter(Activity mActivity, int type) {
		this.mActivity = mActivity;
		this.mType=type;
	}

	public void setListData(List<AppInfo> listInformationGame) {
		this.listData = listInformationGame;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Caps the visible rows: 20 items give 15, 8 items give 8.
		if(listData.size()<15){
			return listData.size();
		}else{
			return 15;
		}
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
		HomeRankingHolder holder = null;
		if (convertView == null) {
			holder = new HomeRankingHolder();
			// Recorded so that later download events and State can reach this row.
			mHolders.add(holder);
		} else {
			// The recycled view must carry its holder as its tag, or the cast fails.
			holder = (HomeRankingHolder) convertView.getTag();
		}
		holder.setData(listData.get(position),position,mActivity);
		return holder.getContentView();
	}

	@Override
	public void onDownloadStateChanged(DownloadManager manager,
			AppInfo appInfo) {
		ListIterator<HomeRankingHolder> iterator = mHolders.listIterator();
		while (iterator.hasNext()) {
			HomeRankingHolder holder = iterator.next();
			// Each kept holder gets the changed appInfo, not only the holder showing that app.
			holder.Refresh(appInfo);
		}

	}
	public void start() {
		DownloadManager.getInstance().addObserver(this);
	}

	public void delete() {
		DownloadManager.getInstance().deleteObserver(this);
	}
	
	public void State(){
		ListIterator<HomeRankingHolder> iterator = mHolders.listIterator();
		while (iterator.hasNext()) {
			HomeRankingHolder holder = iterator.next();
			holder.an();
		}
	}
	
}
