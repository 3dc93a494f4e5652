package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x's LegendEntry (not served here): one item of a legend, the
 * label of a data set (or of a pie slice) with its colour. The chart fills the legend with these
 * whenever its data changes.
 */
public class LegendEntry {

    public final String label;
    public final int formColor;
    /** Form size and line width in dp; NaN: the legend's own. */
    public final float formSize;
    public final float formLineWidth;

    public LegendEntry(String label, int formColor, float formSize, float formLineWidth) {
        this.label = label;
        this.formColor = formColor;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
    }
}
