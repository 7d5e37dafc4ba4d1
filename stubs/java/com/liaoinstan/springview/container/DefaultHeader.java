// Stand-in for the DefaultHeader of the liaoinstan SpringView library, written from the app's calls:
// the line SpringView shows at its top while it refreshes.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setBackgroundColor(0xFFFFFFFF);
    }
}
