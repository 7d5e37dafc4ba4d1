// Stand-in for the load-more footer of the maker's development kit, written from the app's calls:
// the line SpringView shows at its bottom while it loads more.
package com.mc.developmentkit.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SimpleFooter extends TextView {

    public SimpleFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setBackgroundColor(0xFFFFFFFF);
    }
}
