/*
 * Generic list-row holder. The constructor builds the row view through initView and tags it with
 * the holder. setData stores the item, then lets the subclass fill the views.
 */
package com.sellevex.guild.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseHolder<Data> {
    protected View contentView;
    protected Data data;

    public BaseHolder() {
        contentView = initView();
        // The tag lets code that holds only the row view recover this holder.
        contentView.setTag(this);
    }

    public void setData(Data data , int position , Activity activity) {
        this.data = data;
        refreshView(data , position , activity);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 初始化视图
     */
    protected abstract View initView();

    protected abstract void refreshView(Data data , int position , Activity activity);

}
