// Stand-in for the refresh header of the maker's development kit, written from the app's calls:
// the line SpringView shows at its top while it refreshes.
package com.mc.developmentkit.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SimpleHeader extends TextView {

    public SimpleHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setBackgroundColor(0xFFFFFFFF);
    }
}
