/*
 * Shows GameFenleiBean items in a list view, each row handled by a GameFenHolder that is created
 * for new rows or taken from a recycled row's tag and then given the item, its position and the
 * activity. setList replaces the items and notifies the view; getList returns the current list.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.GameFenleiBean;
import com.sellevex.guild.holder.GameFenHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends BaseAdapter {

    private final Activity con;

    public ClassificationAdapter(Activity con) {
        this.con = con;
    }

    public List<GameFenleiBean> list = new ArrayList<GameFenleiBean>();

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
        GameFenHolder holder;
        // A null convertView means there is no row to reuse, so a new holder supplies the view.
        if (convertView == null) {
            holder = new GameFenHolder();
        } else {
            holder = (GameFenHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<GameFenleiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<GameFenleiBean> getList() {
        return list;
    }
}
