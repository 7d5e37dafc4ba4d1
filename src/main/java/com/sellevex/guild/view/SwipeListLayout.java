/*
 * List row that swipes sideways on ViewDragHelper. Only the front row child can be dragged, and
 * its left edge is clamped between 0 and minus the width of the button panel, which onLayout pins
 * to the right edge. On release, a leftward fling or a drop past half the panel opens the row;
 * anything else closes it. setStatus slides or jumps, computeScroll drives each slide, and status
 * changes only through changeStatus, which notifies the listener once per real change.
 */
package com.sellevex.guild.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * List row that swipes left to uncover buttons. The first child holds the buttons and is placed
 * at the right edge; the second child is the row itself and slides over it.
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status { Open, Close }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private final ViewDragHelper dragHelper;
    private View hiddenView;
    private View itemView;
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == itemView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return hiddenView.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left within [-panelWidth, 0]. With a 180 px panel, a drag to -250 is held
                // at -180 and a drag right to 30 is held at 0.
                return Math.max(-hiddenView.getWidth(), Math.min(0, left));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // A nonzero fling decides by direction alone. A release with no velocity opens
                // only past half the panel: with a 180 px panel, left -100 opens because -100 <
                // -90.
                boolean open = xvel < 0 || (xvel == 0 && itemView.getLeft() < -hiddenView.getWidth() / 2);
                setStatus(open ? Status.Open : Status.Close, true);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    // Once a sideways drag has begun, stops the enclosing list from taking the
                    // gesture over as a vertical scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    // Sets status from where the row actually came to rest, after drags and smooth
                    // slides alike; any position other than 0 counts as open.
                    changeStatus(itemView.getLeft() == 0 ? Status.Close : Status.Open);
                }
            }
        });
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Opens or closes the row, sliding it when smooth is true.
     */
    public void setStatus(Status status, boolean smooth) {
        // Target left edge: opening shifts the row left by the full panel width.
        int left = status == Status.Open ? -hiddenView.getWidth() : 0;
        if (smooth) {
            if (listener != null) {
                if (status == Status.Open) {
                    listener.onStartOpenAnimation();
                } else {
                    listener.onStartCloseAnimation();
                }
            }
            // smoothSlideViewTo returns true while movement remains. In that case the final status
            // is set later, by onViewDragStateChanged when the helper goes idle, not here.
            if (dragHelper.smoothSlideViewTo(itemView, left, itemView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
                return;
            }
        }
        // Jump path, also reached when the row already sits at the target: moves the row by the
        // difference and reports the status at once.
        itemView.offsetLeftAndRight(left - itemView.getLeft());
        changeStatus(status);
    }

    private void changeStatus(Status newStatus) {
        // Repeated calls with the same status stay silent, so the listener hears only real
        // transitions.
        if (status != newStatus) {
            status = newStatus;
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reads the children once, after XML inflation: index 0 is the button panel and index 1
        // the row. A row built in code without inflation leaves both fields null.
        hiddenView = getChildAt(0);
        itemView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After the FrameLayout pass, shifts the panel so its right edge meets this view's right
        // edge; a 180 px panel in a 720 px row ends up at 540..720.
        hiddenView.offsetLeftAndRight(getWidth() - hiddenView.getRight());
        int itemLeft = status == Status.Open ? -hiddenView.getWidth() : 0;
        // Re-applies the current status so a relayout doesn't snap an open row back to closed.
        itemView.offsetLeftAndRight(itemLeft - itemView.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here even when no child handled the
        // down event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the slide by one step and asks for another frame until settling ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
