/*
 * Generic list-row holder whose row view also has selection data. The constructor builds the row
 * through initView and tags it with the holder. setData stores the item, then lets the subclass
 * fill the views with the position, the host activity and a clickable flag.
 */
package com.sellevex.guild.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseAddressHolder<Data> {
    protected View contentView;
    protected Data data;

    public BaseAddressHolder() {
        // initView runs inside this super constructor, so subclass field initializers have not yet
        // run when it executes.
        contentView = initView();
        contentView.setTag(this);
    }

    public void setData(Data data , int position  , Activity activity , boolean canclick) {
        this.data = data;
        refreshView(data , position , activity , canclick);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 初始化视图
     */
    protected abstract View initView();

    protected abstract void refreshView(Data data , int position , Activity activity , boolean canclick);
}
