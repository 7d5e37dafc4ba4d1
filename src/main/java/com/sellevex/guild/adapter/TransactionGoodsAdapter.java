/*
 * Adapts a list of untyped items for the trade tab, drawing each row with a TransationGoodsHolder
 * made fresh or taken back from the recycled view's tag.
 */
package com.sellevex.guild.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.guild.holder.TransationGoodsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods list of the trade tab, rendered by TransationGoodsHolder. Nothing fills it yet.
 */
public class TransactionGoodsAdapter extends BaseAdapter {
    private List<Object> list = new ArrayList<Object>();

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
        TransationGoodsHolder holder;
        if (convertView == null) {
            holder = new TransationGoodsHolder();
        } else {
            holder = (TransationGoodsHolder) convertView.getTag();
        }
        // The adapter holds no activity, so the holder receives null in that argument and cannot
        // use it.
        holder.setData(list.get(position), position, null);
        return holder.getContentView();
    }
}
