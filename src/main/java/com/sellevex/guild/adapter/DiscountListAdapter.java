/*
 * Presents AppInfo items in a list view through DiscountHolder rows, using the position as item id
 * and the AppInfo itself as the item. Two setters replace the list: setData swaps it silently,
 * leaving the view to be notified by the caller, while setList swaps it and calls
 * notifyDataSetChanged.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.holder.DiscountHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscountListAdapter extends BaseAdapter {

    private List<AppInfo> giftBeanList = new ArrayList<>();
    private Activity context;

    public DiscountListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * No notifyDataSetChanged here; the list view keeps showing old rows until the adapter is
     * notified some other way.
     */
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
        DiscountHolder holder;
        if (convertView == null) {
            holder = new DiscountHolder();
        } else {
            holder = (DiscountHolder) convertView.getTag();
        }
        holder.setData(giftBeanList.get(position), position, context);
        return holder.getContentView();
    }

    public void setList(List<AppInfo> giftBeanList) {
        this.giftBeanList = giftBeanList;
        notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return giftBeanList;
    }
}
