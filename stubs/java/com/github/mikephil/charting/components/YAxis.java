package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x's YAxis (not served here): a value axis, left or right, that
 * scales the data sets depending on it. Where an end is not fixed the range gets 10 % space
 * beyond the data.
 */
public class YAxis extends AxisBase {

    /** Which y axis a data set is scaled on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** true fixes the minimum at 0; false lets it follow the data again. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            mCustomAxisMin = false;
        }
    }

    @Override
    protected float spaceFraction() {
        return 0.1f;
    }

    @Override
    protected float zeroRangePad() {
        return 1f;
    }
}
