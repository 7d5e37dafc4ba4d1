// Stand-in for the DefaultFooter of the liaoinstan SpringView library, written from the app's calls:
// the line SpringView shows at its bottom while it loads more.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setBackgroundColor(0xFFFFFFFF);
    }
}
