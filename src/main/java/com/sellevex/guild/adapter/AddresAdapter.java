/*
 * Feeds a list of AddressBean rows to an AdapterView, building or reusing an AddressHolder per row
 * and passing it the bean, its position, the activity and a click flag fixed at construction.
 * Callers replace the data with setList, which triggers a redraw, or read it back with getList.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AddressBean;
import com.sellevex.guild.holder.AddressHolder;

import java.util.ArrayList;
import java.util.List;

public class AddresAdapter extends BaseAdapter {

    private final Activity con;
    /**
     * Set once in the constructor and passed unchanged to every AddressHolder.setData call.
     */
    private boolean Click = false;

    public AddresAdapter(Activity con,boolean bclick) {
        this.con = con;
        this.Click=bclick;
    }

    public List<AddressBean> list = new ArrayList<AddressBean>();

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
        // A recycled row's tag must be the AddressHolder that built it; any other tag makes the
        // cast fail.
        AddressHolder holder;
        if (convertView == null) {
            holder = new AddressHolder();
        } else {
            holder = (AddressHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con,Click);
        return holder.getContentView();
    }

    public void setList(List<AddressBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AddressBean> getList() {
        return list;
    }
}
