package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart 3.x's IMarker (not served here): the view a chart shows at a
 * highlighted value. The chart calls refreshContent when a value is highlighted and draw at the
 * value's point when it draws.
 */
public interface IMarker {

    /** Where the marker's top-left corner goes, relative to the value's point. */
    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
