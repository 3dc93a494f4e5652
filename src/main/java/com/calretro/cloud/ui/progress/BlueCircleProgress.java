package com.calretro.cloud.ui.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.calretro.cloud.ui.CompletedView;

/**
 * A ring for a completion rate, drawn on the boards' coloured cards: a faint white track, a white
 * arc from the top, clockwise (full at 100 and above), and the rate as "N%" in the middle.
 */
public class BlueCircleProgress extends CompletedView {

    public BlueCircleProgress(Context context) {
        this(context, null);
    }

    public BlueCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlueCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        sizeDp = 64;
        trackPaint.setStrokeWidth(5 * density);
        trackPaint.setColor(Color.argb(80, 255, 255, 255));
        ringPaint.setStrokeWidth(5 * density);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
    }

    /**
     * The rate in percent, e.g. 75.
     */
    public void SetCurrent(int current) {
        setProgress(current);
    }
}
