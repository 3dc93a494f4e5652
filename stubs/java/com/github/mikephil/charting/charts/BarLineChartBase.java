/*
 * Maps values linearly into the content rectangle through toPixel, which the grid, labels, bars,
 * lines, values, highlights and tap lookup all share, and swaps the two directions when
 * isHorizontal is true. calcMinMax sizes the axes, and calculateOffsets reserves room for their
 * labels. drawChart then paints the grid, the clipped data and highlights, axis lines, labels,
 * borders and values, in that order.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.x's BarLineChartBase (not served here): a chart with an x axis
 * and a left and right y axis, which it keeps and scales to the data. It draws the grid, axis
 * lines, axis labels (texts from each axis's value formatter), bars and lines, value texts
 * (from each data set's value formatter), highlights and borders. Touch settings for dragging
 * and zooming are kept; the stand-in neither drags nor zooms, so the whole x range is visible.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawGridBackground = false;
    private int mMaxVisibleCount = 100;
    private boolean mDrawBorders = false;

    /** Bar layer settings, set through BarChart and CombinedChart. */
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mHighlightFullBarEnabled = false;

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        initBase();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBase();
    }

    private void initBase() {
        // Grid lines and axis lines always use these fixed colours and widths in this stub; only
        // the grid dash comes from the axis. MPAndroidChart takes each axis's own grid colour,
        // grid width, axis line colour and axis line width.
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.rgb(210, 210, 210));
        mGridPaint.setStrokeWidth(dp(0.7f));
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(dp(1f));
        // All three axes draw their labels with this one colour and size, whereas MPAndroidChart
        // uses each axis's own text colour and size.
        mAxisLabelPaint.setColor(Color.rgb(60, 60, 60));
        mAxisLabelPaint.setTextSize(dp(10f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---------------------------------------------------------------- kept settings

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** A light grey background behind the data area. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Value texts are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** A frame around the data area. */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    // ---------------------------------------------------------------- ranges

    /** The whole x range is always visible. */
    public float getLowestVisibleX() {
        return mXAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return mXAxis.getAxisMaximum();
    }

    public float getXChartMin() {
        return mXAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return mXAxis.getAxisMaximum();
    }

    public float getYChartMin() {
        return Math.min(mAxisLeft.getAxisMinimum(), mAxisRight.getAxisMinimum());
    }

    public float getYChartMax() {
        return Math.max(mAxisLeft.getAxisMaximum(), mAxisRight.getAxisMaximum());
    }

    /** The bar layer, if the chart has one: its bar width widens the x range. */
    protected BarData getBarLayer() {
        return null;
    }

    /** The line layer, if the chart has one. */
    protected LineData getLineLayer() {
        return null;
    }

    /** Data set index of the first line set (in a combined chart the bar sets come first). */
    protected int lineSetOffset() {
        return 0;
    }

    /** Bars run sideways, the x axis on the left (HorizontalBarChart). */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void calcMinMax() {
        BarData bars = getBarLayer();
        float pad = bars != null && !bars.isEmpty() ? bars.getBarWidth() / 2f : 0f;
        boolean empty = mData.isEmpty();
        mXAxis.calculate(empty ? 1f : mData.getXMin() - pad, empty ? 0f : mData.getXMax() + pad);
        mAxisLeft.calculate(empty ? 1f : mData.getYMin(YAxis.AxisDependency.LEFT),
                empty ? 0f : mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(empty ? 1f : mData.getYMin(YAxis.AxisDependency.RIGHT),
                empty ? 0f : mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    // ---------------------------------------------------------------- geometry

    private static float fraction(float v, AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return range == 0f ? 0.5f : (v - axis.getAxisMinimum()) / range;
    }

    /** Pixel of a value on the given y axis. */
    protected float[] toPixel(float x, float y, YAxis.AxisDependency dependency) {
        RectF c = mViewPortHandler.getContentRect();
        float fx = fraction(x, mXAxis);
        float fy = fraction(y, getAxis(dependency));
        if (isHorizontal()) {
            return new float[]{c.left + fy * c.width(), c.bottom - fx * c.height()};
        }
        return new float[]{c.left + fx * c.width(), c.bottom - fy * c.height()};
    }

    /** The x value at a pixel. */
    protected float xValueAt(float px, float py) {
        RectF c = mViewPortHandler.getContentRect();
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float f = isHorizontal()
                ? (c.height() == 0f ? 0f : (c.bottom - py) / c.height())
                : (c.width() == 0f ? 0f : (px - c.left) / c.width());
        return mXAxis.getAxisMinimum() + f * range;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(AxisBase axis) {
        float w = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            w = Math.max(w, textWidth(axis.getFormattedLabel(i), mAxisLabelPaint));
        }
        return w;
    }

    private float maxLabelHeight(AxisBase axis, float angle) {
        double rad = Math.toRadians(angle);
        float h = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            String label = axis.getFormattedLabel(i);
            float lw = textWidth(label, mAxisLabelPaint);
            float lh = textHeight(label, mAxisLabelPaint);
            h = Math.max(h, (float) (Math.abs(lw * Math.sin(rad)) + Math.abs(lh * Math.cos(rad))));
        }
        return h;
    }

    @Override
    protected void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float[] o = baseOffsets();
        float pad = dp(8f);
        float left = o[0] + pad, top = o[1] + pad, right = o[2] + pad, bottom = o[3] + pad;
        float xLabels = showsLabels(mXAxis)
                ? (isHorizontal() ? maxLabelWidth(mXAxis)
                : maxLabelHeight(mXAxis, mXAxis.getLabelRotationAngle())) + pad : 0f;
        float leftLabels = showsLabels(mAxisLeft)
                ? (isHorizontal() ? mAxisLabelPaint.getFontSpacing() : maxLabelWidth(mAxisLeft)) + pad : 0f;
        float rightLabels = showsLabels(mAxisRight)
                ? (isHorizontal() ? mAxisLabelPaint.getFontSpacing() : maxLabelWidth(mAxisRight)) + pad : 0f;
        // Any position other than BOTTOM is drawn as TOP here (the right side when horizontal). So
        // BOTH_SIDED and the INSIDE positions, which MPAndroidChart draws on both sides or within
        // the data area, end up on that one outer side.
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (isHorizontal()) {
            if (xAtBottom) {
                left += xLabels;
            } else {
                right += xLabels;
            }
            top += leftLabels;
            bottom += rightLabels;
        } else {
            left += leftLabels;
            right += rightLabels;
            if (xAtBottom) {
                bottom += xLabels;
            } else {
                top += xLabels;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setShader(null);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mRenderPaint);
        }
        drawGrid(canvas, mXAxis, true);
        drawGrid(canvas, mAxisLeft, false);
        drawGrid(canvas, mAxisRight, false);

        int save = canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        drawAxisLines(canvas);
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
        if (mDrawBorders) {
            mAxisLinePaint.setPathEffect(null);
            canvas.drawRect(c, mAxisLinePaint);
        }
        drawValues(canvas);
    }

    /** Draws the chart's bars and lines. */
    protected abstract void drawData(Canvas canvas);

    private void drawGrid(Canvas canvas, AxisBase axis, boolean isX) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        DashPathEffect dash = axis.getGridDashPathEffect();
        mGridPaint.setPathEffect(dash);
        YAxis.AxisDependency dep = axis == mAxisRight ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
        for (float v : axis.mEntries) {
            float[] p = isX ? toPixel(v, 0f, YAxis.AxisDependency.LEFT) : toPixel(mXAxis.getAxisMinimum(), v, dep);
            // grid lines run across the data area, perpendicular to their axis
            boolean vertical = isX != isHorizontal();
            Path path = new Path();
            if (vertical) {
                path.moveTo(p[0], c.top);
                path.lineTo(p[0], c.bottom);
            } else {
                path.moveTo(c.left, p[1]);
                path.lineTo(c.right, p[1]);
            }
            canvas.drawPath(path, mGridPaint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        mAxisLinePaint.setPathEffect(null);
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            if (isHorizontal()) {
                float x = xAtBottom ? c.left : c.right;
                canvas.drawLine(x, c.top, x, c.bottom, mAxisLinePaint);
            } else {
                float y = xAtBottom ? c.bottom : c.top;
                canvas.drawLine(c.left, y, c.right, y, mAxisLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            if (isHorizontal()) {
                canvas.drawLine(c.left, c.top, c.right, c.top, mAxisLinePaint);
            } else {
                canvas.drawLine(c.left, c.top, c.left, c.bottom, mAxisLinePaint);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            if (isHorizontal()) {
                canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mAxisLinePaint);
            } else {
                canvas.drawLine(c.right, c.top, c.right, c.bottom, mAxisLinePaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!showsLabels(mXAxis)) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float pad = dp(4f);
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float v = mXAxis.mEntries[i];
            float[] p = toPixel(v, 0f, YAxis.AxisDependency.LEFT);
            String label = mXAxis.getFormattedLabel(i);
            if (isHorizontal()) {
                float lh = textHeight(label, mAxisLabelPaint);
                float baseline = p[1] - lh / 2f - fm.ascent;
                if (xAtBottom) {
                    mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                    drawLines(canvas, label, c.left - pad, baseline, mAxisLabelPaint);
                } else {
                    mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                    drawLines(canvas, label, c.right + pad, baseline, mAxisLabelPaint);
                }
                continue;
            }
            float angle = mXAxis.getLabelRotationAngle();
            float anchorY = xAtBottom ? c.bottom + pad : c.top - pad - textHeight(label, mAxisLabelPaint);
            if (angle != 0f) {
                int save = canvas.save();
                canvas.rotate(angle, p[0], anchorY);
                mAxisLabelPaint.setTextAlign(angle > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawLines(canvas, label, p[0], anchorY - fm.ascent, mAxisLabelPaint);
                canvas.restoreToCount(save);
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                drawLines(canvas, label, p[0], anchorY - fm.ascent, mAxisLabelPaint);
            }
        }
    }

    /**
     * Labels always sit outside the content rectangle in this stub; a YAxis label position of
     * INSIDE_CHART, which MPAndroidChart draws inside it, is not read.
     */
    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!showsLabels(axis)) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float pad = dp(4f);
        boolean left = axis == mAxisLeft;
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (int i = 0; i < axis.mEntries.length; i++) {
            float[] p = toPixel(mXAxis.getAxisMinimum(), axis.mEntries[i], axis.getAxisDependency());
            String label = axis.getFormattedLabel(i);
            if (isHorizontal()) {
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                float baseline = left ? c.top - pad - fm.descent : c.bottom + pad - fm.ascent;
                drawLines(canvas, label, p[0], baseline, mAxisLabelPaint);
            } else {
                mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float baseline = p[1] - (fm.ascent + fm.descent) / 2f;
                drawLines(canvas, label, left ? c.left - pad : c.right + pad, baseline, mAxisLabelPaint);
            }
        }
    }

    // ---------------------------------------------------------------- bars

    /** Corners of the bar part from y0 to y1 at x, as a pixel rectangle. */
    private RectF barRect(float x, float y0, float y1, float width, YAxis.AxisDependency dep) {
        float[] a = toPixel(x - width / 2f, y0, dep);
        float[] b = toPixel(x + width / 2f, y1, dep);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    /** Draws the bars of a bar layer; plain bars in the set's colours or gradient fills, stacked bars segment by segment. */
    protected void drawBars(Canvas canvas, BarData data) {
        float w = data.getBarWidth();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            YAxis axis = getAxis(dep);
            List<Fill> fills = set.getFills();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mRenderPaint.setShader(null);
                if (mDrawBarShadow) {
                    // The shadow colour is fixed here, while MPAndroidChart uses each set's bar
                    // shadow colour, which defaults to this grey.
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barRect(e.getX(), axis.getAxisMinimum(), axis.getAxisMaximum(), w, dep), mRenderPaint);
                }
                if (e.isStacked()) {
                    float pos = 0f, neg = 0f;
                    float[] vals = e.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        float y0, y1;
                        if (vals[k] >= 0f) {
                            y0 = pos;
                            pos += vals[k];
                            y1 = pos;
                        } else {
                            y0 = neg;
                            neg += vals[k];
                            y1 = neg;
                        }
                        mRenderPaint.setColor(set.getColor(k));
                        canvas.drawRect(barRect(e.getX(), y0, y1, w, dep), mRenderPaint);
                    }
                    continue;
                }
                if (!fills.isEmpty()) {
                    Fill fill = fills.get(i % fills.size());
                    float[] end = toPixel(e.getX(), e.getY(), dep);
                    float[] base = toPixel(e.getX(), 0f, dep);
                    mRenderPaint.setShader(new LinearGradient(end[0], end[1], base[0], base[1],
                            fill.getStartColor(), fill.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    mRenderPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(barRect(e.getX(), 0f, e.getY(), w, dep), mRenderPaint);
                mRenderPaint.setShader(null);
            }
        }
    }

    // ---------------------------------------------------------------- lines

    /** Draws the line sets of a line layer: line (straight or curved), fill below, point circles. */
    protected void drawLineSets(Canvas canvas, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            YAxis.AxisDependency dep = set.getAxisDependency();
            float[][] pts = new float[n][];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                pts[i] = toPixel(e.getX(), e.getY(), dep);
            }
            Path path = new Path();
            path.moveTo(pts[0][0], pts[0][1]);
            for (int i = 1; i < n; i++) {
                // Only CUBIC_BEZIER curves, with both control points at the mid x of the two
                // points. STEPPED and HORIZONTAL_BEZIER come out as straight segments in this
                // stub, unlike MPAndroidChart.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float cx = (pts[i - 1][0] + pts[i][0]) / 2f;
                    path.cubicTo(cx, pts[i - 1][1], cx, pts[i][1], pts[i][0], pts[i][1]);
                } else {
                    path.lineTo(pts[i][0], pts[i][1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float baseY = toPixel(mXAxis.getAxisMinimum(), getAxis(dep).getAxisMinimum(), dep)[1];
                Path fill = new Path(path);
                fill.lineTo(pts[n - 1][0], baseY);
                fill.lineTo(pts[0][0], baseY);
                fill.close();
                mRenderPaint.setShader(null);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                // An opaque fill colour is drawn at alpha 85, and a translucent one keeps its own
                // alpha. MPAndroidChart instead puts the set's fill alpha, 85 by default, over the
                // colour and drops the colour's own alpha.
                if (Color.alpha(set.getFillColor()) == 255) {
                    mRenderPaint.setAlpha(85);
                }
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);

            // Circles are drawn for every set, with a white hole of half the radius when holes are
            // on. MPAndroidChart skips them when isDrawCirclesEnabled is false and uses the set's
            // hole colour and hole radius.
            mRenderPaint.setStyle(Paint.Style.FILL);
            float r = dp(set.getCircleRadius());
            for (float[] p : pts) {
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(p[0], p[1], r, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    canvas.drawCircle(p[0], p[1], r / 2f, mRenderPaint);
                }
            }
        }
    }

    // ---------------------------------------------------------------- values and highlights

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() >= mMaxVisibleCount) {
            return;
        }
        BarData bars = getBarLayer();
        if (bars != null) {
            List<IBarDataSet> sets = bars.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                IBarDataSet set = sets.get(s);
                if (!set.isDrawValuesEnabled()) {
                    continue;
                }
                preparePaint(set);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    String text = formatValue(set, e.getY(), e, s);
                    float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                    float gap = dp(4f);
                    if (isHorizontal()) {
                        mValuePaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        float x = mDrawValueAboveBar ? p[0] + gap : p[0] - gap;
                        canvas.drawText(text, x, p[1] + mValuePaint.getTextSize() / 3f, mValuePaint);
                    } else {
                        mValuePaint.setTextAlign(Paint.Align.CENTER);
                        // The offset does not look at the value's sign, so above-bar text for a
                        // negative bar lands inside the bar; MPAndroidChart swaps the offsets for
                        // negative values.
                        float y = mDrawValueAboveBar ? p[1] - gap : p[1] + gap + mValuePaint.getTextSize();
                        canvas.drawText(text, p[0], y, mValuePaint);
                    }
                }
            }
        }
        LineData lines = getLineLayer();
        if (lines != null) {
            List<ILineDataSet> sets = lines.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                ILineDataSet set = sets.get(s);
                if (!set.isDrawValuesEnabled()) {
                    continue;
                }
                preparePaint(set);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    String text = formatValue(set, e.getY(), e, lineSetOffset() + s);
                    float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                    canvas.drawText(text, p[0], p[1] - dp(set.getCircleRadius()) - dp(3f), mValuePaint);
                }
            }
        }
    }

    private void preparePaint(IDataSet<? extends Entry> set) {
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null) {
                continue;
            }
            float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
            if (set instanceof ILineDataSet) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                // The colour and width are fixed here, and both crosshair arms are always drawn.
                // MPAndroidChart uses the set's highlight colour and line width and draws each arm
                // only if the set enables it.
                paint.setColor(Color.rgb(255, 187, 115));
                paint.setStrokeWidth(dp(1f));
                paint.setPathEffect(((ILineDataSet) set).getDashPathEffectHighlight());
                Path path = new Path();
                path.moveTo(p[0], c.top);
                path.lineTo(p[0], c.bottom);
                path.moveTo(c.left, p[1]);
                path.lineTo(c.right, p[1]);
                canvas.drawPath(path, paint);
            } else if (set instanceof IBarDataSet && getBarLayer() != null) {
                // The shade is fixed in this stub; MPAndroidChart uses the set's highlight colour
                // and alpha, which default to this black at alpha 120.
                mRenderPaint.setShader(null);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(Color.argb(120, 0, 0, 0));
                canvas.drawRect(barRect(e.getX(), 0f, e.getY(), getBarLayer().getBarWidth(),
                        set.getAxisDependency()), mRenderPaint);
            }
        }
    }

    // ---------------------------------------------------------------- touch and marker

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        RectF c = mViewPortHandler.getContentRect();
        if (mData.isEmpty() || !c.contains(px, py)) {
            return null;
        }
        float x = xValueAt(px, py);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            Entry e = set.getEntryForXValue(x, Float.NaN);
            if (e == null) {
                continue;
            }
            float dx = Math.abs(e.getX() - x);
            float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
            float dist = isHorizontal() ? Math.abs(p[0] - px) : Math.abs(p[1] - py);
            if (dx < bestDx - 1e-6f || (Math.abs(dx - bestDx) <= 1e-6f && dist < bestDist)) {
                best = new Highlight(e.getX(), e.getY(), s);
                bestDx = dx;
                bestDist = dist;
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        YAxis.AxisDependency dep = set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency();
        return toPixel(e.getX(), e.getY(), dep);
    }
}
