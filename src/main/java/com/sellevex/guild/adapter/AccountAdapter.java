/*
 * Feeds a list view with AccountBean rows: setList swaps in a list and redraws, and getView pairs
 * each row view with an AccountHolder that is given the row's bean, its position and the activity
 * passed at construction.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.AccountBean;
import com.sellevex.guild.holder.AccountHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for AccountBean rows, rendered by AccountHolder.
 */
public class AccountAdapter extends BaseAdapter {
    private final Activity con;
    private List<AccountBean> list = new ArrayList<AccountBean>();

    public AccountAdapter(Activity con) {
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
        AccountHolder holder;
        // A fresh row gets a new holder; a recycled row reuses the holder kept as its view's tag,
        // so a row view and its holder stay paired.
        if (convertView == null) {
            holder = new AccountHolder();
        } else {
            holder = (AccountHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * Keeps the caller's list and refreshes at once.
     */
    public void setList(List<AccountBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
