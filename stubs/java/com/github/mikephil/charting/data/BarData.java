package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.x's BarData (not served here): bar data sets, their bar width
 * in x units, and the grouping of several sets' bars side by side.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    /** Width of one bar in x units. */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Puts the n-th bar of every set side by side in group n: groups start at fromX and follow
     * one another, each (barWidth + barSpace) per set plus groupSpace wide; inside a group the
     * sets' bars come in set order after half the group space, each centred in its bar slot.
     * The entries' x values are moved there.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount == 0) {
            return;
        }
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float slot = mBarWidth + barSpace;
        float groupWidth = slot * setCount + groupSpace;
        for (int i = 0; i < maxEntries; i++) {
            float slotStart = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < setCount; s++) {
                BarEntry e = mDataSets.get(s).getEntryForIndex(i);
                if (e != null) {
                    e.setX(slotStart + s * slot + slot / 2f);
                }
            }
        }
        notifyDataChanged();
    }
}
