/*
 * Shows at most four AppInfo games in a list and relays download state changes to every row holder
 * it has created. getView records each newly built HomeGameHolder in mHolders. start and delete
 * register and unregister the adapter with the DownloadManager singleton, and
 * onDownloadStateChanged passes the changed AppInfo to each recorded holder's Refresh. State calls
 * an on each recorded holder.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.HomeGameHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeGameAdapter extends BaseAdapter implements DownloadObserver{
	private List<AppInfo> giftBeanList;
	private Activity context;
	/**
	 * This grows by one for each new row view and is never cleared in this class.
	 */
	private List<HomeGameHolder> mHolders = new LinkedList<HomeGameHolder>();
	public HomeGameAdapter(Activity context) {
		super();
		this.context = context;
	}

	public void setData(List<AppInfo> giftBeanList) {
		// No notifyDataSetChanged is called here, so callers must refresh the view after replacing
		// the list.
		this.giftBeanList = giftBeanList;
	}

	@Override
	public int getCount() {
		// For example, a null list gives 0, three games give 3, and six games give 4.
		if (giftBeanList == null) {
			return 0;
		} else {
			if (giftBeanList.size() > 4) {
				return 4;
			} else {
				return giftBeanList.size();
			}
		}
	}

	@Override
	public Object getItem(int position) {
		return giftBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeGameHolder holder=null;
		if(convertView==null) {
			holder=new HomeGameHolder();
			// Only newly created holders are recorded, so each one is notified once per download
			// event.
			mHolders.add(holder);
		}else {
			holder=(HomeGameHolder) convertView.getTag();
		}
		holder.setData(giftBeanList.get(position), position, context);
		return holder.getContentView();
	}
	
	/**
	 * 下载状态更新
	 */
	@Override
	public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
		// Every recorded holder receives every change, whatever row it currently shows.
		ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
		while(iterator.hasNext()) {
			iterator.next().Refresh(info);
		}
	}
	
	/**
	 * Pair this with delete to stop receiving download updates.
	 */
	public void start() {
		DownloadManager manager = DownloadManager.getInstance();
		manager.addObserver(this);
	}
	
	public void delete() {
		DownloadManager manager = DownloadManager.getInstance();
		manager.deleteObserver(this);
	}

	public void State() {
		ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
		while(iterator.hasNext()) {
			iterator.next().an();
		}
	}

}
