package com.calretro.cloud.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The scrolling wheel behind the Picker*ScrollView views: a column of item texts with the
 * selected one in the middle, larger and dark. Dragging moves the column; on release it settles
 * on the nearest item, and a new item is reported to the subclass. setData and setSelected
 * change the selection without reporting it.
 */
abstract class BasePickerScrollView<T> extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float selectedTextSize;
    private final float textSize;
    private List<T> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    /** The column's offset: item i is in the middle when it equals i * itemHeight. */
    private float mScroll;
    private float mLastY;

    BasePickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        itemHeight = 40 * density;
        selectedTextSize = 17 * scaled;
        textSize = 14 * scaled;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The text shown for an item. */
    abstract String getItemText(T item);

    /** Called with each new selection, so a subclass can keep it. */
    void keepSelected(int position) {
    }

    /** Called when a drag ends on a new item. */
    abstract void onPicked(T item, int position);

    /**
     * New items; the first is selected.
     */
    public void setData(List<T> datas) {
        mDataList = datas == null ? new ArrayList<T>() : datas;
        select(0);
    }

    /**
     * Shows the item at the position as selected; a position outside the items is ignored.
     */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            select(selected);
        }
    }

    /** The position of the item shown as that text, or 0 when no item is. */
    public int indexOf(String text) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (getItemText(mDataList.get(i)).equals(text))
                return i;
        }
        return 0;
    }

    private void select(int position) {
        mCurrentSelected = position;
        mScroll = position * itemHeight;
        keepSelected(position);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(itemHeight * 5);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            float offset = i * itemHeight - mScroll;
            if (Math.abs(offset) > getHeight() / 2f + itemHeight) {
                continue;
            }
            // Items fade and shrink with their distance from the middle.
            float scale = Math.max(0f, 1f - Math.abs(offset) / (itemHeight * 3f));
            boolean middle = Math.abs(offset) < itemHeight / 2f;
            paint.setTextSize(middle ? selectedTextSize : textSize + (selectedTextSize - textSize) * scale * 0.5f);
            paint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha(Math.round(255 * (0.3f + 0.7f * scale)));
            float baseline = centerY + offset - (paint.descent() + paint.ascent()) / 2f;
            String text = getItemText(mDataList.get(i));
            canvas.drawText(text == null ? "" : text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mScroll -= event.getY() - mLastY;
                mScroll = Math.max(0f, Math.min((mDataList.size() - 1) * itemHeight, mScroll));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int position = Math.round(mScroll / itemHeight);
                position = Math.max(0, Math.min(mDataList.size() - 1, position));
                boolean changed = position != mCurrentSelected;
                select(position);
                if (changed) {
                    onPicked(mDataList.get(position), position);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
