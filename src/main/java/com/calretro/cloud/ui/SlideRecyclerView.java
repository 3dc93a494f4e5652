package com.calretro.cloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to reveal a menu. A row is a ViewGroup whose last child is
 * the menu, laid out past the row's right edge (e.g. a horizontal LinearLayout: the content at
 * full width, then the menu at a fixed width). Only one row is open at a time; touching another
 * row, or scrolling the list, closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Scroller scroller;
    /** The row that is open or being dragged. */
    private ViewGroup flingView;
    private int menuWidth;
    /** The row under the finger when it went down, if it has a menu. */
    private ViewGroup touchView;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean dragging;
    /** The current touch only closed an open row and is swallowed. */
    private boolean closingTouch;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                closingTouch = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    if (flingView != null) {
                        flingView.scrollTo(scroller.getFinalX(), 0);
                    }
                }
                View child = findChildViewUnder(x, y);
                if (flingView != null && flingView.getScrollX() != 0 && child != flingView) {
                    closeMenu();
                    closingTouch = true;
                    return true;
                }
                touchView = child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1
                        ? (ViewGroup) child : null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSwipe(x, y)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (closingTouch) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                closingTouch = false;
            }
            return true;
        }
        if (!dragging && action == MotionEvent.ACTION_MOVE) {
            // Rows that take no touches leave the whole gesture here, without interception.
            startDragIfSwipe(e.getX(), e.getY());
        }
        if (dragging && flingView != null) {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    int target = startScrollX + Math.round(downX - e.getX());
                    flingView.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    int from = flingView.getScrollX();
                    // Past half the menu it opens fully, otherwise it closes.
                    int to = from > menuWidth / 2 ? menuWidth : 0;
                    scroller.startScroll(from, 0, to - from, 0, 200);
                    invalidate();
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * Starts dragging the touched row when the finger has moved sideways more than up or down.
     */
    private boolean startDragIfSwipe(float x, float y) {
        if (touchView == null) {
            return false;
        }
        int width = touchView.getChildAt(touchView.getChildCount() - 1).getWidth();
        float dx = x - downX;
        float dy = y - downY;
        if (width > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            flingView = touchView;
            menuWidth = width;
            startScrollX = flingView.getScrollX();
            downX = x;
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    /**
     * Closes the open row at once.
     */
    public void closeMenu() {
        scroller.forceFinished(true);
        if (flingView != null && flingView.getScrollX() != 0) {
            flingView.scrollTo(0, 0);
        }
    }
}
