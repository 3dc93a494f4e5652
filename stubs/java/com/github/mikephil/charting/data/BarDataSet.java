package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.x's BarDataSet (not served here): a series of bars with its
 * colours or gradient fills.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private List<Fill> mFills = new ArrayList<>();

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Gradient fills used in turn, bar by bar, instead of the plain colours. */
    public void setFills(List<Fill> fills) {
        mFills = fills == null ? new ArrayList<>() : fills;
    }

    @Override
    public List<Fill> getFills() {
        return mFills;
    }

    @Override
    public boolean isStacked() {
        for (BarEntry e : getValues()) {
            if (e.isStacked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected float lowOf(BarEntry e) {
        return Math.min(0f, negativeSum(e));
    }

    @Override
    protected float highOf(BarEntry e) {
        if (!e.isStacked()) {
            return e.getY();
        }
        float s = 0f;
        for (float v : e.getYVals()) {
            if (v > 0f) {
                s += v;
            }
        }
        return s;
    }

    private static float negativeSum(BarEntry e) {
        if (!e.isStacked()) {
            return e.getY();
        }
        float s = 0f;
        for (float v : e.getYVals()) {
            if (v < 0f) {
                s += v;
            }
        }
        return s;
    }
}
