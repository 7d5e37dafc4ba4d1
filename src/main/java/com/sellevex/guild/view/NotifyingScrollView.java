/*
 * ScrollView that forwards each scroll-position change, with the new and old x and y, to a single
 * optional listener after the base class has handled it. Setting a listener replaces the previous
 * one, and null stops the reports.
 */
package com.sellevex.guild.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to its listener.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void OnScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener mOnScrollChangedListener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first so the listener sees the view already at its new scroll
        // position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.OnScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }
}
