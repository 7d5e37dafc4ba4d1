/*
 * Lists ranking games and keeps their rows in step with downloads: getView builds or reuses a
 * PaihangHolder per row and remembers each new one, and once start() has registered the adapter
 * with DownloadManager, every state change it reports is passed to all remembered holders.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.PaihangHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Game list that also observes DownloadManager and forwards each state change to its PaihangHolder rows.
 */
public class PaiHangGameAdapter extends BaseAdapter implements DownloadObserver {
    /**
     * One entry per row view created by getView.
     */
    private List<PaihangHolder> mHolders = new LinkedList<PaihangHolder>();
    private Activity context;
    private List<AppInfo> list = new ArrayList<>();

    public PaiHangGameAdapter(Activity context) {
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
        PaihangHolder holder;
        if (convertView == null) {
            holder = new PaihangHolder();
            // Only newly created holders are recorded and none is ever dropped, so the list holds
            // every holder made so far, whichever row it now shows.
            mHolders.add(holder);
        } else {
            holder = (PaihangHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, context);
        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        ListIterator<PaihangHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            // Each holder gets every change, for whichever game; matching it to its own row is
            // left to PaihangHolder.Refresh.
            iterator.next().Refresh(info);
        }
    }

    public void setList(List<AppInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return list;
    }

    /**
     * addObserver skips an adapter already registered, so repeated start calls add nothing; until
     * delete runs the manager keeps this adapter and keeps calling it.
     */
    public void start() {
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }
}
