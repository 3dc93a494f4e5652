/*
 * Fills a BasePickerScrollView with TimeBean items labelled by their year title and forwards picks
 * to an optional listener. It keeps no static selection.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.calretro.cloud.model.TimeBean;

/**
 * Wheel of years (the time picker).
 */
public class PickerYearScrollView extends BasePickerScrollView<TimeBean> {

    private onSelectListener mSelectListener;

    public PickerYearScrollView(Context context) {
        super(context, null);
    }

    public PickerYearScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    String getItemText(TimeBean item) {
        return item.getYearTitle();
    }

    @Override
    void onPicked(TimeBean item, int position) {
        // With no listener set, the pick goes nowhere.
        if (mSelectListener != null) {
            mSelectListener.onSelect(item, position);
        }
    }

    public interface onSelectListener {
        void onSelect(TimeBean pickers, int mCurrentSelected);
    }
}
