/*
 * Shows up to 15 hot games in a RecyclerView whose last shown cell is a more-games item. setData
 * appends an empty AppInfo to the caller's list as that final entry. getItemViewType marks the end
 * position as type 1, and onCreateViewHolder inflates the matching layout and passes the choice to
 * the holder through isLast.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.holder.HomeTopHotGameHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeHotGameRecyclerAdapter extends RecyclerView.Adapter<HomeTopHotGameHolder> {
    private Activity activity;
    /**
     * This field is rewritten on every create call and serves only to pass the layout choice to
     * the new holder.
     */
    private boolean isLast;
    private List<AppInfo> listData = new ArrayList<>();

    public HomeHotGameRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(final List<AppInfo> list) {
        // The caller's list itself is modified, so calling setData twice with the same list
        // appends a second placeholder.
        list.add(new AppInfo());
        listData = list;
        notifyDataSetChanged();
    }

    @Override
    public HomeTopHotGameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 is a normal game cell, and type 1 is the more-games cell from getItemViewType.
        if (viewType == 0) {
            isLast = false;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hotgame, parent, false);
      } else {
            isLast = true;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hotgame_more, parent, false);
        }

        return new HomeTopHotGameHolder(activity, view, isLast);
    }

    @Override
    public void onBindViewHolder(final HomeTopHotGameHolder holder, int position) {
        holder.setData(listData.get(position), position, activity);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 5 games become 6 entries with a count of 6, and position 5 is type 1. 20
        // games become 21 entries, the count caps at 15, and position 14 is type 1 even though it
        // holds a real game.
        if (position == listData.size() - 1 || position==14) {   //最后一个 是更多游戏的item
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // This caps at 15 so the more-games cell is never past position 14.
        return listData.size() < 15 ? listData.size() : 15;
    }
}
