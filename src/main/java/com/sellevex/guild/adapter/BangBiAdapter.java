/*
 * Backs a list view with BangbiBean rows: getView creates a BangBiHolder for a fresh row or
 * recovers it from a recycled row's tag, binds the bean at that position with the activity, and
 * returns the holder's view. setList swaps the backing list and asks the view to redraw.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.BangbiBean;
import com.sellevex.guild.holder.BangBiHolder;

import java.util.ArrayList;
import java.util.List;

public class BangBiAdapter extends BaseAdapter {

    private final Activity con;

    public BangBiAdapter(Activity con) {
        this.con = con;
    }

    /**
     * Public and replaced by setList, so the adapter reads whatever list was last assigned.
     */
    public List<BangbiBean> list = new ArrayList<BangbiBean>();

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BangBiHolder holder;
        if (convertView == null) {
            holder = new BangBiHolder();
        } else {
            holder = (BangBiHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<BangbiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<BangbiBean> getList() {
        return list;
    }
}
