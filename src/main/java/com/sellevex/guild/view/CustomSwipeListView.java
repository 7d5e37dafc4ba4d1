package com.sellevex.guild.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of "我的礼包": a plain ListView under its own name.
 */
public class CustomSwipeListView extends ListView {

    public CustomSwipeListView(Context context) {
        super(context);
    }

    public CustomSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
