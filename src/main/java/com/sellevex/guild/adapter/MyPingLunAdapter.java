/*
 * Backs a comment list: setList installs the rows and redraws, and getView draws each PinglunBean
 * through a MyPinglunHolder, giving it the row's bean, its index and the activity passed in at
 * construction.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.PinglunBean;
import com.sellevex.guild.holder.MyPinglunHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for PinglunBean rows, rendered by MyPinglunHolder.
 */
public class MyPingLunAdapter extends BaseAdapter {
    private final Activity con;
    private List<PinglunBean> list = new ArrayList<PinglunBean>();

    public MyPingLunAdapter(Activity con) {
        this.con = con;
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
        // Ids are plain positions, so a row's id shifts when rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyPinglunHolder holder;
        if (convertView == null) {
            // With no recycled view a new holder is made; otherwise the holder stored in the
            // recycled view's tag is reused and filled with this row's data.
            holder = new MyPinglunHolder();
        } else {
            holder = (MyPinglunHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * Keeps the caller's list and refreshes at once.
     */
    public void setList(List<PinglunBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
