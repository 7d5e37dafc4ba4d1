/*
 * Lists GiftInfo entries through DanGiftHolder rows, reusing the holder stored in a recycled
 * view's tag and rebinding it to the entry at the requested position. The list is public and
 * swapped wholesale by setList, which also notifies the list view.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.GiftInfo;
import com.sellevex.guild.holder.DanGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class DanListGiftAdapter extends BaseAdapter {

    private final Activity con;

    public DanListGiftAdapter(Activity con) {
        this.con = con;
    }

    public List<GiftInfo> list = new ArrayList<>();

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

        DanGiftHolder holder;
        if (convertView==null){
            holder=new DanGiftHolder();
        }else {
            holder= (DanGiftHolder) convertView.getTag();
        }
        // Rebinding runs for new and reused holders alike, so a recycled row shows the current
        // position's entry.
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<GiftInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<GiftInfo> getList() {
        return list;
    }
}
