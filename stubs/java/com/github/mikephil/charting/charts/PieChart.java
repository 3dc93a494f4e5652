/*
 * Draws the pie from PieData: slice angles are recomputed on each call from the value sum and
 * rotation angle, and those same angles drive slice drawing, slice texts, touch hit-testing and
 * marker placement.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart 3.x's PieChart (not served here): slices in the data set's colours
 * starting at the rotation angle, with the hole, translucent ring, centre text, entry labels and
 * value texts the callers configure; a highlighted slice moves out by the set's selection shift.
 * Highlight x is the slice's index. Rotation by touch is kept as a setting only.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---------------------------------------------------------------- kept settings

    /** Value texts show each slice's share in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** 0..255. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** Where the first slice starts, degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Entry label text size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    // ---------------------------------------------------------------- geometry

    @Override
    protected void calcMinMax() {
        // a pie has no axes; PieData sums its values itself
    }

    @Override
    protected void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float[] o = baseOffsets();
        float pad = dp(8f);
        mViewPortHandler.restrainViewPort(o[0] + pad, o[1] + pad, o[2] + pad, o[3] + pad);
    }

    private IPieDataSet set() {
        return mData == null ? null : mData.getDataSet();
    }

    private boolean outside(PieDataSet.ValuePosition p) {
        return p == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private float radius() {
        RectF c = mViewPortHandler.getContentRect();
        IPieDataSet set = set();
        float r = Math.min(c.width(), c.height()) / 2f;
        if (set != null) {
            r -= dp(set.getSelectionShift());
            if (outside(set.getXValuePosition()) || (set.isDrawValuesEnabled() && outside(set.getYValuePosition()))) {
                r *= 0.75f;
            }
        }
        return Math.max(0f, r);
    }

    /** Start angle of each slice and, last, the end of the last slice. */
    private float[] sliceAngles() {
        IPieDataSet set = set();
        int n = set == null ? 0 : set.getEntryCount();
        float total = mData == null ? 0f : mData.getYValueSum();
        float[] angles = new float[n + 1];
        float angle = mRotationAngle;
        for (int i = 0; i < n; i++) {
            angles[i] = angle;
            angle += total == 0f ? 0f : set.getEntryForIndex(i).getY() / total * 360f;
        }
        angles[n] = angle;
        return angles;
    }

    /** Radius halfway across the coloured ring. */
    private float ringMiddle(float r) {
        return mDrawHole ? r * (1f + mHoleRadiusPercent / 100f) / 2f : r * 0.6f;
    }

    private float[] pointAt(float angleDeg, float distance) {
        RectF c = mViewPortHandler.getContentRect();
        double rad = Math.toRadians(angleDeg);
        return new float[]{c.centerX() + (float) (Math.cos(rad) * distance),
                c.centerY() + (float) (Math.sin(rad) * distance)};
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index && h.getDataSetIndex() == 0) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = set();
        if (set == null) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float r = radius();
        float[] angles = sliceAngles();
        int n = set.getEntryCount();
        float gap = n > 1 && r > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / r) : 0f;
        mRenderPaint.setShader(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= 0f) {
                continue;
            }
            float shift = isHighlighted(i) ? dp(set.getSelectionShift()) : 0f;
            float[] center = pointAt(angles[i] + sweep / 2f, shift);
            RectF oval = new RectF(center[0] - r, center[1] - r, center[0] + r, center[1] + r);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angles[i] + gap / 2f, Math.max(0.01f, sweep - gap), true, mRenderPaint);
        }
        if (mDrawHole) {
            mRenderPaint.setColor(mTransparentCircleColor);
            mRenderPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(c.centerX(), c.centerY(), r * mTransparentCircleRadiusPercent / 100f, mRenderPaint);
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(c.centerX(), c.centerY(), r * mHoleRadiusPercent / 100f, mRenderPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String text = mCenterText.toString();
            float top = c.centerY() - textHeight(text, mTextPaint) / 2f - mTextPaint.getFontMetrics().ascent;
            drawLines(canvas, text, c.centerX(), top, mTextPaint);
        }
        drawSliceTexts(canvas, set, angles, r);
    }

    private void drawSliceTexts(Canvas canvas, IPieDataSet set, float[] angles, float r) {
        float total = mData.getYValueSum();
        mLabelPaint.setColor(mEntryLabelColor);
        mLabelPaint.setTextSize(dp(mEntryLabelTextSize));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        // Value lines here are always grey, 1 dp wide and of fixed length, whereas MPAndroidChart
        // takes their colour, width and part lengths from the PieDataSet's value-line settings.
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(dp(1f));
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= 0f) {
                continue;
            }
            float mid = angles[i] + sweep / 2f;
            boolean labelOut = outside(set.getXValuePosition());
            boolean valueOut = outside(set.getYValuePosition());
            String label = e.getLabel();
            String value = null;
            if (set.isDrawValuesEnabled()) {
                value = mUsePercentValues && set.getValueFormatter() == null
                        ? new DecimalFormat("###,###,##0.0").format(total == 0f ? 0f : e.getY() / total * 100f) + " %"
                        : formatValue(set, mUsePercentValues && total != 0f ? e.getY() / total * 100f : e.getY(), e, 0);
            }
            if (labelOut || (value != null && valueOut)) {
                float[] from = pointAt(mid, r);
                float[] to = pointAt(mid, r * 1.12f);
                canvas.drawLine(from[0], from[1], to[0], to[1], linePaint);
            }
            float[] in = pointAt(mid, ringMiddle(r));
            float[] out = pointAt(mid, r * 1.2f);
            if (label != null && !label.isEmpty()) {
                float[] p = labelOut ? out : in;
                canvas.drawText(label, p[0], p[1], mLabelPaint);
            }
            if (value != null) {
                float[] p = valueOut ? out : in;
                boolean sharesPlace = labelOut == valueOut && label != null && !label.isEmpty();
                canvas.drawText(value, p[0], p[1] + (sharesPlace ? mLabelPaint.getFontSpacing() : 0f), mValuePaint);
            }
        }
    }

    // ---------------------------------------------------------------- touch and marker

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = set();
        if (set == null || set.getEntryCount() == 0) {
            return null;
        }
        RectF c = mViewPortHandler.getContentRect();
        float dx = x - c.centerX();
        float dy = y - c.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > radius()) {
            return null;
        }
        float[] angles = sliceAngles();
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - mRotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float start = angles[i] - mRotationAngle;
            float end = angles[i + 1] - mRotationAngle;
            if (rel >= start && rel < end) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        float[] angles = sliceAngles();
        int i = (int) highlight.getX();
        if (i < 0 || i + 1 >= angles.length) {
            RectF c = mViewPortHandler.getContentRect();
            return new float[]{c.centerX(), c.centerY()};
        }
        float mid = (angles[i] + angles[i + 1]) / 2f;
        return pointAt(mid, ringMiddle(radius()));
    }
}
