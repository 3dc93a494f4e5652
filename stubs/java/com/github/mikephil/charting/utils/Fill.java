package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 3.x's Fill (not served here): a bar fill running from a start
 * colour at the bar's end (its top) to an end colour at its base.
 */
public class Fill {

    private final int mStartColor;
    private final int mEndColor;

    public Fill(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public int getStartColor() {
        return mStartColor;
    }

    public int getEndColor() {
        return mEndColor;
    }
}
