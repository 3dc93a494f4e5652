package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 3.x's PieEntry (not served here): a slice's value (its y) and the
 * label drawn on it and in the legend.
 */
public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
