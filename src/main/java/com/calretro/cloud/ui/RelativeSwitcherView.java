/*
 * Shows one item at a time in a single ellipsized TextView and moves to the next with a
 * self-reposting Runnable. setArticleList and attaching to a window start the cycle, and detaching
 * stops it. The index current is shared by the display code and the tap handler, so a tap always
 * reports the item on screen.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calretro.cloud.model.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One line that shows the given items in turn, a new one every three seconds. Item 1 is the count
 * of pending approvals; any other item shows its text. A tap reports the item on show.
 */
public class RelativeSwitcherView extends RelativeLayout {

    /**
     * In milliseconds.
     */
    private static final long INTERVAL = 3000;

    private final TextView textView;
    /**
     * setArticleList stores the caller's list itself, so later changes the caller makes to it show
     * up here.
     */
    private List<ArticleListBean> articleList = new ArrayList<>();
    private int current;
    private OnMyClickListener onMyClickListener;

    /**
     * Reposts itself only while the list holds more than one item, so a list shrunk to one or zero
     * items ends the cycle.
     */
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (articleList.size() > 1) {
                // Wraps around. For example, with 3 items, current 2 becomes 0.
                current = (current + 1) % articleList.size();
                showCurrent();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public RelativeSwitcherView(Context context) {
        this(context, null);
    }

    public RelativeSwitcherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against an index that a shorter list has left out of range.
                if (onMyClickListener != null && current < articleList.size()) {
                    onMyClickListener.clickWhich(articleList.get(current));
                }
            }
        });
    }

    /**
     * Replaces the items and starts again from the first.
     */
    public void setArticleList(List<ArticleListBean> list) {
        // A null list is treated as empty, so an empty list shows blank text and never starts the
        // cycle.
        articleList = list == null ? new ArrayList<ArticleListBean>() : list;
        current = 0;
        showCurrent();
        // Clearing any pending post first means repeated calls never run two cycles at once, which
        // would switch items twice as fast.
        removeCallbacks(showNext);
        if (articleList.size() > 1) {
            postDelayed(showNext, INTERVAL);
        }
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    private void showCurrent() {
        if (articleList.isEmpty()) {
            textView.setText("");
            return;
        }
        ArticleListBean bean = articleList.get(current);
        // An articleId of 1 gets the fixed prefix before its text.
        textView.setText(bean.getArticleId() == 1 ? "待审批：" + bean.getArticle() : bean.getArticle());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle that onDetachedFromWindow cancelled, and clears any pending post
        // first so a cycle is never doubled.
        removeCallbacks(showNext);
        if (articleList.size() > 1) {
            postDelayed(showNext, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while the view is off the window.
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }

    public interface OnMyClickListener {
        void clickWhich(ArticleListBean articleListBean);
    }
}
