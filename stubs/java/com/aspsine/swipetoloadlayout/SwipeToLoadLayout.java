package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for Aspsine's SwipeToLoadLayout (not served here): a layout around a scrolling
 * target (the child with id {@code swipe_target}, else the first child) that it lays out at its
 * full size. Pulling down while the target is at its top starts a refresh, pulling up while it
 * is at its end starts loading more; {@link #setRefreshing(boolean) setRefreshing(true)} and
 * {@link #setLoadingMore(boolean) setLoadingMore(true)} do the same from code, and false ends
 * them. Children before the target are headers, shown at the top while refreshing; children
 * after it are footers, shown at the bottom while loading more.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    /** How far a pull must go to start a refresh or a load. */
    private final int triggerDistance;
    private float downY;
    private int drag = DRAG_NONE;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = Math.round(64 * context.getResources().getDisplayMetrics().density);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** true starts a refresh (the refresh listener is told, unless one is already running); false ends it. */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        requestLayout();
        if (start && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** true starts loading more (the load-more listener is told, unless a load is running); false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        requestLayout();
        if (start && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private int targetIndex() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        for (int i = 0; i < getChildCount(); i++) {
            if (id != 0 && getChildAt(i).getId() == id) {
                return i;
            }
        }
        return getChildCount() > 0 ? 0 : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int target = targetIndex();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            if (i == target) {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            } else {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int target = targetIndex();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (i == target) {
                child.layout(left, top, left + w, top + h);
            } else if (i < target) {
                showIndicator(child, refreshing);
                child.layout(left, top, left + w, top + h);
            } else {
                showIndicator(child, loadingMore);
                child.layout(left, bottom - h, left + w, bottom);
            }
        }
    }

    private static void showIndicator(View child, boolean show) {
        int visibility = show ? VISIBLE : INVISIBLE;
        if (child.getVisibility() != GONE && child.getVisibility() != visibility) {
            child.setVisibility(visibility);
        }
    }

    /** The target is drawn first, so a shown header or footer lies over it. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int target = targetIndex();
        if (target < 0) {
            return drawingPosition;
        }
        if (drawingPosition == 0) {
            return target;
        }
        return drawingPosition <= target ? drawingPosition - 1 : drawingPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drag = dragDirection(ev.getY() - downY);
                return drag != DRAG_NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = dragDirection(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (drag == DRAG_DOWN && dy >= triggerDistance) {
                    setRefreshing(true);
                } else if (drag == DRAG_UP && -dy >= triggerDistance) {
                    setLoadingMore(true);
                }
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    /** Which pull a vertical move is: down at the target's top, up at its end, or none. */
    private int dragDirection(float dy) {
        if (refreshing || loadingMore) {
            return DRAG_NONE;
        }
        int index = targetIndex();
        View target = index < 0 ? null : getChildAt(index);
        if (dy > touchSlop && onRefreshListener != null
                && (target == null || !target.canScrollVertically(-1))) {
            return DRAG_DOWN;
        }
        if (dy < -touchSlop && onLoadMoreListener != null
                && (target == null || !target.canScrollVertically(1))) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }
}
