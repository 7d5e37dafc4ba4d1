/*
 * Adapts a list of XFJLBean records for a list view, each row drawn by an XFJLholder that receives
 * the bean, its position and the activity stored by the constructor.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.XFJLBean;
import com.sellevex.guild.holder.XFJLholder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for XFJLBean rows, rendered by XFJLholder.
 */
public class MyXFJLListAdapter extends BaseAdapter {
    private final Activity con;
    private List<XFJLBean> list = new ArrayList<XFJLBean>();

    public MyXFJLListAdapter(Activity con) {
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
        // Ids are plain positions, so a row's id shifts when rows before it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XFJLholder holder;
        if (convertView == null) {
            // A recycled row reuses the holder kept as its view's tag instead of building a new
            // one.
            holder = new XFJLholder();
        } else {
            holder = (XFJLholder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * Keeps the caller's list and refreshes at once.
     */
    public void setList(List<XFJLBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
