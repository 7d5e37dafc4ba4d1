/*
 * Backs a ListView of PinglunBean entries, with a PinglunHolder building and filling each row
 * view. setList replaces the whole list and triggers a redraw, and getList returns that same list
 * object to callers.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.PinglunBean;
import com.sellevex.guild.holder.PinglunHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetListPinglunAdapter extends BaseAdapter {

    /**
     * This field is public and replaced wholesale by setList, so edits made directly here need a
     * manual notifyDataSetChanged.
     */
    public List<PinglunBean> list = new ArrayList<PinglunBean>();
    private final Activity con;
  
    public GameDetListPinglunAdapter(Activity con) {
        super();
        this.con = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PinglunHolder holder = null;
        if (convertView == null) {
            holder = new PinglunHolder();
        } else {
            // The reuse path depends on the holder having stored itself as the tag of its content
            // view.
            holder = (PinglunHolder) convertView.getTag();
        }
        // The Activity is passed through on every bind, so the holder can use it for the row.
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<PinglunBean> list) {
        // No copy is made, so later changes to the caller's list show after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PinglunBean> getList() {
        return this.list;
    }

}
