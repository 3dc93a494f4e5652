package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x's Description (not served here): the chart's description
 * label. The callers only switch it off; the stand-in gives it no text, so it draws nothing.
 */
public class Description extends ComponentBase {
}
