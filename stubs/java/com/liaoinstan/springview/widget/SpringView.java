// Stand-in for the SpringView pull-to-refresh layout of the liaoinstan SpringView library, written from
// the app's calls. Its first child is the content (a list or scroll view). Pulling the content down at its
// top calls onRefresh, pulling it up at its bottom calls onLoadmore; the header or footer shows until
// onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int slop;
    private View header;
    private View footer;
    private OnFreshListener listener;
    private float downY;
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The content always follows the finger (FOLLOW), the only type the app uses. */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(View header) {
        this.header = place(this.header, header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        this.footer = place(this.footer, footer, Gravity.BOTTOM);
    }

    public void onFinishFreshAndLoad() {
        busy = false;
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    private View place(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** 1 for a pull down at the top of the content, -1 for a pull up at its bottom, else 0. */
    private int pull(float dy) {
        View content = getChildAt(0);
        if (busy || listener == null || content == null) return 0;
        if (dy > slop && !content.canScrollVertically(-1)) return 1;
        if (dy < -slop && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    private void follow(float dy) {
        View content = getChildAt(0);
        if (content != null) content.setTranslationY(dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pull(e.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                follow(pull(dy) != 0 ? dy / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
                follow(0);
                int p = pull(dy);
                if (p != 0) {
                    busy = true;
                    View shown = p > 0 ? header : footer;
                    if (shown != null) shown.setVisibility(VISIBLE);
                    if (p > 0) listener.onRefresh();
                    else listener.onLoadmore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                follow(0);
                break;
        }
        return true;
    }
}
