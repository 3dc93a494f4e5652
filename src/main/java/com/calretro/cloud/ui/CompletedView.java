/*
 * Draws a progress ring sized in dp. The constructor sets up three paints once, onMeasure picks a
 * square size from sizeDp, and onDraw fits a circle inside the view. It then draws the track, the
 * clamped arc and the centred label from mProgress, which setProgress updates before asking for a
 * redraw.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a percentage (a business's win rate): a grey track, a blue arc from the top,
 * clockwise, and the value as "N%" in the middle.
 */
public class CompletedView extends View {

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stored exactly as given. Clamping happens only in onDraw and only for the arc.
     */
    private int mProgress;
    /** The ring's size when the layout leaves it open. */
    protected int sizeDp = 40;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths are set in dp. For example, at density 2.0, 3 * density gives a 6 px line.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.parseColor("#2D8CF0"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Percent, 0 to 100; values outside are drawn as the nearest end.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 40 dp at density 2.0 rounds to 80 px. resolveSize lets an EXACTLY spec
        // override that size and an AT_MOST spec cap it.
        int size = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // Subtracting the stroke leaves half a stroke of room on each side so the line is not
        // clipped. For example, a 120x120 view with a 6 px stroke gives a diameter of 114 and left
        // = top = 3.
        float diameter = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - diameter) / 2f;
        float top = (getHeight() - diameter) / 2f;
        oval.set(left, top, left + diameter, top + diameter);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // For example, 150 draws as 100 and -5 draws as 0. The label below still prints mProgress
        // as set.
        int progress = Math.max(0, Math.min(100, mProgress));
        // An angle of -90 starts at the top, and each percent adds 3.6 degrees. For example, 25
        // sweeps 90 degrees, a quarter turn clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        textPaint.setTextSize(diameter / 3.5f);
        // ascent is negative and descent is positive, so subtracting half their sum moves the
        // baseline down until the glyphs are centred on the view's middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(mProgress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
