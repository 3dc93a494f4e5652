package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 3.x's MPPointF (not served here): a plain float point, e.g. the
 * offset a marker is drawn at from the value it points to.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
