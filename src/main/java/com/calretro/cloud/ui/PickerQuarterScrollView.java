/*
 * Fills a BasePickerScrollView with TimeBean.TimeBean2 items, labels each by its quarter title and
 * forwards picks to an optional listener. It keeps no static selection.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.calretro.cloud.model.TimeBean;

/**
 * Wheel of quarters (the time picker).
 */
public class PickerQuarterScrollView extends BasePickerScrollView<TimeBean.TimeBean2> {

    private onSelectListener mSelectListener;

    public PickerQuarterScrollView(Context context) {
        super(context, null);
    }

    public PickerQuarterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    String getItemText(TimeBean.TimeBean2 item) {
        return item.getQuarterTitle();
    }

    @Override
    void onPicked(TimeBean.TimeBean2 item, int position) {
        // Without a listener, the pick is dropped.
        if (mSelectListener != null) {
            mSelectListener.onSelect(item, position);
        }
    }

    public interface onSelectListener {
        void onSelect(TimeBean.TimeBean2 pickers, int mCurrentSelected);
    }
}
