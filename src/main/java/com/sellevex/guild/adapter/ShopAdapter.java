/*
 * Lists ShopBean items through ShopHolder rows; setList replaces the data and redraws, and getList
 * hands back that same list object.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.ShopBean;
import com.sellevex.guild.holder.ShopHolder;

import java.util.ArrayList;

/**
 * List adapter for ShopBean rows, rendered by ShopHolder.
 */
public class ShopAdapter extends BaseAdapter {
    private final Activity con;
    private ArrayList<ShopBean> list = new ArrayList<ShopBean>();

    public ShopAdapter(Activity con) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopHolder holder;
        // A fresh row gets a new holder; a recycled one reuses the holder stored in its view's
        // tag.
        if (convertView == null) {
            holder = new ShopHolder();
        } else {
            holder = (ShopHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * Keeps the caller's list and refreshes at once.
     */
    public void setList(ArrayList<ShopBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * This is the adapter's live list, the one setList last received; editing it changes what the
     * adapter reports, and the view redraws only after notifyDataSetChanged.
     */
    public ArrayList<ShopBean> getList() {
        return list;
    }
}
