package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart 3.x's AxisBase (not served here): keeps an axis's settings (range
 * limits, label count and spacing, grid and axis lines, label formatter) and works out the range
 * and the label positions (mEntries) from the data each time the chart's data changes or the
 * chart is drawn. Label texts come from getValueFormatter().
 */
public abstract class AxisBase extends ComponentBase {

    /** Positions (axis values) of the labels and grid lines, from the last calculation. */
    public float[] mEntries = new float[0];

    private IAxisValueFormatter mValueFormatter;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private DashPathEffect mGridDashPathEffect;

    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 0f;
    private int mDecimals = 0;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The formatter set, or a plain number formatter. */
    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER;
    }

    /** The text of label index, through the formatter. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /** About this many labels (1 to 25) at round steps. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(1, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force, exactly count labels spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Dashed grid lines; lengths in dp. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** Fixes the low end of the axis instead of following the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** Fixes the high end of the axis instead of following the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Space added below / above the data, as a share of its range, where the end is not fixed. */
    protected abstract float spaceFraction();

    /** Half the span given to an axis whose data is a single value. */
    protected abstract float zeroRangePad();

    /**
     * Works out the axis range from the data range (min > max: no data) and the fixed ends, then
     * the label positions. With no data there are no labels, so no formatter is asked for one.
     */
    public void calculate(float dataMin, float dataMax) {
        boolean noData = dataMin > dataMax;
        if (noData) {
            dataMin = 0f;
            dataMax = 0f;
        }
        // no space beyond a data end at 0, so bars stand on the axis
        float space = (dataMax - dataMin) * spaceFraction();
        float min = mCustomAxisMin ? mAxisMinimum : dataMin == 0f ? 0f : dataMin - space;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax == 0f ? 0f : dataMax + space;
        if (max - min == 0f) {
            if (!mCustomAxisMin) {
                min -= zeroRangePad();
            }
            if (!mCustomAxisMax) {
                max += zeroRangePad();
            }
        }
        if (max <= min) {
            max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        if (noData) {
            mEntries = new float[0];
        } else {
            computeEntries();
        }
    }

    private void computeEntries() {
        double min = mAxisMinimum;
        double max = mAxisMaximum;
        double range = max - min;
        if (mForceLabels) {
            mEntries = new float[mLabelCount];
            if (mLabelCount == 1) {
                mEntries[0] = (float) ((min + max) / 2d);
                mDecimals = decimalsFor(range);
            } else {
                double step = range / (mLabelCount - 1);
                for (int i = 0; i < mLabelCount; i++) {
                    mEntries[i] = (float) (min + i * step);
                }
                mDecimals = decimalsFor(step);
            }
            return;
        }
        double raw = range / mLabelCount;
        if (mGranularityEnabled && raw < mGranularity) {
            raw = mGranularity;
        }
        double interval = roundStep(raw);
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(min / interval - 1e-6) * interval;
        double last = Math.floor(max / interval + 1e-6) * interval;
        int n = last >= first ? (int) Math.round((last - first) / interval) + 1 : 0;
        n = Math.min(n, 100);
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * interval;
            mEntries[i] = Math.abs(v) < interval * 1e-6 ? 0f : (float) v;
        }
        mDecimals = decimalsFor(interval);
    }

    /** The step rounded up to 1, 2 or 5 times a power of ten. */
    private static double roundStep(double raw) {
        if (raw <= 0d || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1d;
        }
        double magnitude = Math.pow(10d, Math.floor(Math.log10(raw) + 1e-9));
        double norm = raw / magnitude;
        double nice = norm > 5d + 1e-9 ? 10d : norm > 2d + 1e-9 ? 5d : norm > 1d + 1e-9 ? 2d : 1d;
        return nice * magnitude;
    }

    private static int decimalsFor(double step) {
        if (step <= 0d || step >= 1d || Double.isNaN(step)) {
            return 0;
        }
        return (int) Math.ceil(-Math.log10(step) - 1e-9);
    }

    private static final IAxisValueFormatter DEFAULT_FORMATTER = (value, axis) -> {
        int decimals = axis == null ? 1 : axis.mDecimals;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    };
}
