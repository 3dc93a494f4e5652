/*
 * Fills a BasePickerScrollView with DistrictBean.ContentDTO items shown by name, passes picks to
 * an optional listener and records a selected position statically. It uses DistrictBean, while the
 * lower region wheels use DistrictSecondBean.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.calretro.cloud.model.DistrictBean;

/**
 * Wheel of regions (the first level of the region picker).
 */
public class PickerScrollView extends BasePickerScrollView<DistrictBean.ContentDTO> {
    /**
     * The field is static, so it is shared by every PickerScrollView, and the last one to write it
     * wins.
     */
    private static int sCurrentSelected;

    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        super(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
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
    String getItemText(DistrictBean.ContentDTO item) {
        return item.getName();
    }

    @Override
    void keepSelected(int position) {
        // Only the shared static field changes here.
        sCurrentSelected = position;
    }

    @Override
    void onPicked(DistrictBean.ContentDTO item, int position) {
        // A pick made before a listener is set is lost.
        if (mSelectListener != null) {
            mSelectListener.onSelect(item, position);
        }
    }

    public interface onSelectListener {
        void onSelect(DistrictBean.ContentDTO pickers, int mCurrentSelected);
    }
}
