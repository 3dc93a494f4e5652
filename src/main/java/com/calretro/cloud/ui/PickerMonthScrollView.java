/*
 * Fills a BasePickerScrollView with TimeBean.TimeBean2.TimeBean3 items, labels each by its month
 * title and sends picks to an optional listener. Unlike the region wheels, it keeps no static
 * selection.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.calretro.cloud.model.TimeBean;

/**
 * Wheel of months (the time picker).
 */
public class PickerMonthScrollView extends BasePickerScrollView<TimeBean.TimeBean2.TimeBean3> {

    private onSelectListener mSelectListener;

    public PickerMonthScrollView(Context context) {
        super(context, null);
    }

    public PickerMonthScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    String getItemText(TimeBean.TimeBean2.TimeBean3 item) {
        return item.getMonthTitle();
    }

    @Override
    void onPicked(TimeBean.TimeBean2.TimeBean3 item, int position) {
        // If no listener is set, the pick goes nowhere.
        if (mSelectListener != null) {
            mSelectListener.onSelect(item, position);
        }
    }

    public interface onSelectListener {
        void onSelect(TimeBean.TimeBean2.TimeBean3 pickers, int mCurrentSelected);
    }
}
