/*
 * Fills a BasePickerScrollView with DistrictSecondBean.ContentDTO items shown by name and forwards
 * picks to an optional listener. Its static selection is kept apart from the static selections of
 * the other region wheel classes.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.calretro.cloud.model.DistrictSecondBean;

/**
 * Wheel of provinces (the second level of the region picker).
 */
public class PickerSecondScrollView extends BasePickerScrollView<DistrictSecondBean.ContentDTO> {
    /**
     * Every PickerSecondScrollView shares this static field, so two such wheels on screen
     * overwrite each other's value.
     */
    private static int sCurrentSelected;

    private onSelectListener mSelectListener;

    public PickerSecondScrollView(Context context) {
        super(context, null);
    }

    public PickerSecondScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * The selection of the last wheel of this kind that was filled or moved.
     */
    public static int getCurrentSeleted() {
        return sCurrentSelected;
    }

    @Override
    String getItemText(DistrictSecondBean.ContentDTO item) {
        return item.getName();
    }

    @Override
    void keepSelected(int position) {
        // Sets the shared static field, not a per-view value.
        sCurrentSelected = position;
    }

    @Override
    void onPicked(DistrictSecondBean.ContentDTO item, int position) {
        if (mSelectListener != null) {
            // Without a listener, the pick is dropped.
            mSelectListener.onSelect(item, position);
        }
    }

    public interface onSelectListener {
        void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected);
    }
}
