/*
 * Lists server-opening games and keeps rows in step with downloads: each new StartJJkfHolder made
 * by getView is remembered, start() registers the adapter with DownloadManager, and every reported
 * change is then handed to all remembered holders. State() walks the same holders to call an() on
 * each.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.StartJJkfHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Game list that also observes DownloadManager and forwards each state change to its StartJJkfHolder rows.
 */
public class StartServerAdapter extends BaseAdapter implements DownloadObserver {
    /**
     * One entry per row view created by getView.
     */
    private List<StartJJkfHolder> mHolders = new LinkedList<StartJJkfHolder>();
    private Activity context;
    private List<AppInfo> list = new ArrayList<>();

    public StartServerAdapter(Activity context) {
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup vg) {
        StartJJkfHolder holder;
        if (convertView == null) {
            holder = new StartJJkfHolder();
            // Holders are recorded only when created and never removed, so the list grows to the
            // number of row views built.
            mHolders.add(holder);
        } else {
            holder = (StartJJkfHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, context);
        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        ListIterator<StartJJkfHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            // Every holder is handed every changed AppInfo, whatever game it shows;
            // StartJJkfHolder.Refresh decides what to do with it.
            iterator.next().Refresh(info);
        }
    }

    public void setList(List<AppInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A second start adds nothing, as addObserver ignores an observer already listed; only delete
     * stops the manager from calling this adapter.
     */
    public void start() {
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    /**
     * Calls an() on every holder created so far.
     */
    public void State() {
        ListIterator<StartJJkfHolder> iterator = mHolders.listIterator();
        // Holders of rows scrolled out of view are called too, since the list keeps them all.
        while (iterator.hasNext()) {
            iterator.next().an();
        }
    }
}
