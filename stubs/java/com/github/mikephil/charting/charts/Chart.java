/*
 * Holds the data and highlight state behind every chart. setData and notifyDataSetChanged
 * recompute ranges, legend and offsets through the subclass hooks. onDraw repeats calcMinMax and
 * calculateOffsets before drawChart, then draws the legend and one marker per highlight. A tap,
 * where the finger moves less than 8dp between down and up, goes through getHighlightByTouchPoint
 * into highlight, and a second tap on the same value clears it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.x's Chart (not served here): the base of every chart view. It
 * keeps the data, description, legend, marker, touch settings and selection listener it is
 * given; draws the chart plainly (no animation: animate calls show the final state at once),
 * the legend, and the marker at each highlighted value. Highlighting a value (highlightValue, or
 * a tap) calls the marker's refreshContent and the selection listener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    /**
     * The description is kept but never drawn in this stub, whereas MPAndroidChart draws an
     * enabled description's text near a corner of the chart.
     */
    private final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    private IMarker mMarker;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    private OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mTouchDownX, mTouchDownY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mTextPaint.setColor(Color.rgb(60, 60, 60));
        mTextPaint.setTextSize(dp(10f));
        mLegendPaint.setColor(Color.rgb(60, 60, 60));
        mLegendPaint.setTextSize(dp(11f));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---------------------------------------------------------------- data

    /** Sets the data (null clears the chart) and drops any highlight. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Re-reads the data: ranges, axis labels, legend entries; then redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
            computeLegend();
            calculateOffsets();
        } else {
            mLegend.setEntries(new ArrayList<>());
        }
        invalidate();
    }

    /** Works out axis ranges and labels from the data. */
    protected abstract void calcMinMax();

    /** Fills the legend: one entry per data set, one per slice for a pie. */
    protected void computeLegend() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float formSize = Float.NaN;
            float formLineWidth = Float.NaN;
            if (set instanceof DataSet) {
                formSize = ((DataSet<?>) set).getFormSize();
                formLineWidth = ((DataSet<?>) set).getFormLineWidth();
            }
            if (set instanceof IPieDataSet) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    PieEntry e = ((IPieDataSet) set).getEntryForIndex(i);
                    entries.add(new LegendEntry(e.getLabel(), set.getColor(i), formSize, formLineWidth));
                }
            } else {
                entries.add(new LegendEntry(set.getLabel(), set.getColor(), formSize, formLineWidth));
            }
        }
        mLegend.setEntries(entries);
    }

    // ---------------------------------------------------------------- settings kept

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a tap highlights the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Kept only: the stand-in has no fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    /** Extra space (dp) around the chart's content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** No animation in the stand-in: the chart is redrawn in its final state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    // ---------------------------------------------------------------- highlighting

    /**
     * Highlights the entry of data set dataSetIndex nearest to x (for a pie: slice number x):
     * the marker's refreshContent and the listener's onValueSelected get it. No such entry
     * clears the highlight and tells the listener onNothingSelected.
     */
    public void highlightValue(float x, int dataSetIndex) {
        highlight(new Highlight(x, Float.NaN, dataSetIndex), true);
    }

    /** Replaces the highlights (null or empty clears them); the listener is not called. */
    public void highlightValues(Highlight[] highs) {
        if (highs == null || highs.length == 0 || mData == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = highs;
            Entry e = mData.getEntryForHighlight(highs[0]);
            if (e != null && mMarker != null) {
                mMarker.refreshContent(e, highs[0]);
            }
        }
        invalidate();
    }

    private void highlight(Highlight wanted, boolean callListener) {
        Entry e = mData == null ? null : mData.getEntryForHighlight(wanted);
        if (e == null) {
            mIndicesToHighlight = null;
            if (callListener && mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            Highlight h = new Highlight(wanted.getX(), e.getY(), wanted.getDataSetIndex());
            mIndicesToHighlight = new Highlight[]{h};
            if (mMarker != null) {
                mMarker.refreshContent(e, h);
            }
            if (callListener && mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /** The highlight for a tap at a pixel, or null when no value is there. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The pixel a marker for this highlighted entry points at. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight highlight);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = dp(8f);
                if (mHighlightPerTapEnabled && Math.abs(event.getX() - mTouchDownX) < slop
                        && Math.abs(event.getY() - mTouchDownY) < slop) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    boolean same = h != null && mIndicesToHighlight != null
                            && mIndicesToHighlight.length > 0 && h.equalTo(mIndicesToHighlight[0]);
                    if (h == null || same) {
                        highlight(new Highlight(Float.NaN, Float.NaN, -1), true);
                    } else {
                        highlight(h, true);
                    }
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mData != null) {
            calculateOffsets();
        }
    }

    /** Sets the content rectangle: the view less extra offsets and the legend (subclasses add axes). */
    protected void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float[] o = baseOffsets();
        mViewPortHandler.restrainViewPort(o[0], o[1], o[2], o[3]);
    }

    /** left, top, right, bottom: extra offsets plus the room the legend takes. */
    protected float[] baseOffsets() {
        float left = dp(mExtraLeftOffset);
        float top = dp(mExtraTopOffset);
        float right = dp(mExtraRightOffset);
        float bottom = dp(mExtraBottomOffset);
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float h = legendHeight(getWidth() - left - right);
            if (h > 0f) {
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    top += h;
                } else {
                    bottom += h;
                }
            }
        }
        return new float[]{left, top, right, bottom};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calcMinMax();
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    /** Draws axes, data, highlights and values. */
    protected abstract void drawChart(Canvas canvas);

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** The text a data set draws for a value, through its formatter (or a plain number). */
    protected String formatValue(IDataSet<? extends Entry> set, float value, Entry e, int dataSetIndex) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
        }
        return new DecimalFormat("###,###,##0.0").format(value);
    }

    /** Draws text lines (split at \n) centred on x, the first line's baseline at y. */
    protected void drawLines(Canvas canvas, String text, float x, float y, Paint paint) {
        if (text == null || text.isEmpty()) {
            return;
        }
        float lineHeight = paint.getFontSpacing();
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, y + i * lineHeight, paint);
        }
    }

    protected float textWidth(String text, Paint paint) {
        float w = 0f;
        if (text != null) {
            for (String line : text.split("\n")) {
                w = Math.max(w, paint.measureText(line));
            }
        }
        return w;
    }

    protected float textHeight(String text, Paint paint) {
        int lines = text == null || text.isEmpty() ? 0 : text.split("\n").length;
        return lines * paint.getFontSpacing();
    }

    // ---------------------------------------------------------------- legend

    private float formSize(LegendEntry e) {
        return dp(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize);
    }

    private float entryWidth(LegendEntry e) {
        float w = formSize(e);
        if (e.label != null && !e.label.isEmpty()) {
            w += dp(5f) + mLegendPaint.measureText(e.label);
        }
        return w;
    }

    private List<List<LegendEntry>> legendRows(float width) {
        List<List<LegendEntry>> rows = new ArrayList<>();
        LegendEntry[] entries = mLegend.getEntries();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry e : entries) {
            float w = entryWidth(e) + (row.isEmpty() ? 0f : dp(mLegend.getXEntrySpace()));
            boolean wrap = !row.isEmpty() && (vertical
                    || (mLegend.isWordWrapEnabled() && rowWidth + w > width));
            if (wrap) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0f;
                w = entryWidth(e);
            }
            row.add(e);
            rowWidth += w;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private float rowHeight() {
        return mLegendPaint.getFontSpacing() + dp(mLegend.getYEntrySpace());
    }

    private float legendHeight(float width) {
        List<List<LegendEntry>> rows = legendRows(width);
        if (rows.isEmpty()) {
            return 0f;
        }
        return rows.size() * rowHeight() + dp(mLegend.getYOffset());
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float left = dp(mExtraLeftOffset);
        float width = getWidth() - left - dp(mExtraRightOffset);
        List<List<LegendEntry>> rows = legendRows(width);
        if (rows.isEmpty()) {
            return;
        }
        float total = rows.size() * rowHeight();
        float top;
        boolean atTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        if (mLegend.isDrawInsideEnabled()) {
            top = atTop ? content.top + dp(mLegend.getYOffset()) : content.bottom - dp(mLegend.getYOffset()) - total;
        } else {
            top = atTop ? dp(mExtraTopOffset) + dp(mLegend.getYOffset())
                    : getHeight() - dp(mExtraBottomOffset) - dp(mLegend.getYOffset()) - total;
        }
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        for (int r = 0; r < rows.size(); r++) {
            List<LegendEntry> row = rows.get(r);
            float rowWidth = 0f;
            for (int i = 0; i < row.size(); i++) {
                rowWidth += entryWidth(row.get(i)) + (i > 0 ? dp(mLegend.getXEntrySpace()) : 0f);
            }
            // Only CENTER is centred here; RIGHT alignment starts at the left just like LEFT,
            // whereas MPAndroidChart right-aligns it.
            float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                    ? left + (width - rowWidth) / 2f : left + dp(5f);
            float baseline = top + r * rowHeight() - fm.ascent;
            float centerY = baseline + (fm.ascent + fm.descent) / 2f;
            for (LegendEntry e : row) {
                float size = formSize(e);
                mLegendFormPaint.setColor(e.formColor);
                switch (mLegend.getForm()) {
                    case CIRCLE:
                        mLegendFormPaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(x + size / 2f, centerY, size / 2f, mLegendFormPaint);
                        break;
                    case LINE:
                        mLegendFormPaint.setStyle(Paint.Style.STROKE);
                        mLegendFormPaint.setStrokeWidth(dp(Float.isNaN(e.formLineWidth)
                                ? mLegend.getFormLineWidth() : e.formLineWidth));
                        canvas.drawLine(x, centerY, x + size, centerY, mLegendFormPaint);
                        break;
                    // Every form except CIRCLE and LINE draws a filled square in this stub;
                    // MPAndroidChart draws no form for NONE and leaves blank space for EMPTY.
                    default:
                        mLegendFormPaint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mLegendFormPaint);
                        break;
                }
                x += size;
                if (e.label != null && !e.label.isEmpty()) {
                    x += dp(5f);
                    canvas.drawText(e.label, x, baseline, mLegendPaint);
                    x += mLegendPaint.measureText(e.label);
                }
                x += dp(mLegend.getXEntrySpace());
            }
        }
    }
}
