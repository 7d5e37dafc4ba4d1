/*
 * Lists up to five information entries from a HomeInformationBean, one row per entry. Each row's
 * HomeInformationHolder gets the type passed to the constructor before being filled with its
 * entry.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sellevex.bean.HomeInformationBean;
import com.sellevex.guild.holder.HomeInformationHolder;

public class HomeInformationAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Fixed at construction and applied to every row holder.
     */
    private int mType;
    private HomeInformationBean informationBean;
    public HomeInformationAdapter(Activity activity,int type) {
       this.mType=type;
       this.mActivity=activity;
    }

    public void setData(HomeInformationBean Bean){
        this.informationBean=Bean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // setData must run first, since a null bean throws here. For example, 3 entries give 3 and
        // 9 entries give 5.
        if (informationBean.getData().getData().size()<5){
            return informationBean.getData().getData().size();
        }
        return 5;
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
       HomeInformationHolder holder=null;
        if (convertView==null){
            holder =new HomeInformationHolder();
        }else {
            holder=(HomeInformationHolder)convertView.getTag();
        }
        // setType runs before setData on every bind, recycled holders included, so the holder has
        // the type before it fills the row.
        holder.setType(mType);
        holder.setData(informationBean.getData().getData().get(position),position,mActivity);
        return holder.getContentView();
    }
}
