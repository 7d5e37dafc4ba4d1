/*
 * Backs a game list with HomeGameHolder rows and relays download state changes to them. New
 * holders are appended to mHolders as rows are first created, and while this adapter is registered
 * as a DownloadManager observer (between start and delete) every change is handed to each stored
 * holder through Refresh. State invokes an() on all stored holders. setData swaps the list
 * silently; setList swaps it and notifies the view.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.HomeGameHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class FenGameAdapter extends BaseAdapter implements DownloadObserver {
    /**
     * Grows by one for each newly inflated row; holders stay here after their rows leave the
     * screen, so they still receive Refresh and an() calls.
     */
    private List<HomeGameHolder> mHolders = new LinkedList<HomeGameHolder>();
    private Activity context;
    private List<AppInfo> giftBeanList = new ArrayList<>();

    public FenGameAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<AppInfo> data) {
        giftBeanList = data;
    }

    @Override
    public int getCount() {
        return giftBeanList.size();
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
    public View getView(int position, View convertView, ViewGroup vg) {
        HomeGameHolder holder;

        if (convertView == null) {
            holder = new HomeGameHolder();
            mHolders.add(holder);
        } else {
            holder = (HomeGameHolder) convertView.getTag();
        }
        holder.setData(giftBeanList.get(position), position, context);
        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        // Walks the stored holders in creation order and passes the same AppInfo to each.
        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            HomeGameHolder next = iterator.next();
            Log.e("Adapter里是否调用了Holder的刷新", "true");
            next.Refresh(info);
        }
    }

    public void setList(List<AppInfo> list) {
        this.giftBeanList = list;
        notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return giftBeanList;
    }

    public void start() {
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    /**
     * Applies an() across every stored holder, not only the visible ones.
     */
    public void State() {
        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            HomeGameHolder next = iterator.next();
            next.an();
        }
    }
}
