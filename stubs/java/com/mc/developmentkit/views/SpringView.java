// Stand-in for the pull-to-refresh view of the maker's development kit, written from the app's calls.
// It has the same calls as the liaoinstan SpringView (setType, setListener, setHeader, setFooter,
// onFinishFreshAndLoad, and the nested Type and OnFreshListener), so it reuses that stand-in.
package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;

public class SpringView extends com.liaoinstan.springview.widget.SpringView {

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
