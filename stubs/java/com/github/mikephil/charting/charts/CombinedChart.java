package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * Stand-in for MPAndroidChart 3.x's CombinedChart (not served here): a bar layer and a line
 * layer on shared axes, drawn in the order set by setDrawOrder.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /** The layers a combined chart can draw. */
    public enum DrawOrder {
        BAR, LINE
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Layers first in the array are drawn first (underneath). */
    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Kept: stacked bars are highlighted whole either way. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected BarData getBarLayer() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected LineData getLineLayer() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected int lineSetOffset() {
        BarData bars = getBarLayer();
        return bars == null ? 0 : bars.getDataSetCount();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DrawOrder layer : mDrawOrder) {
            if (layer == DrawOrder.BAR && getBarLayer() != null) {
                drawBars(canvas, getBarLayer());
            } else if (layer == DrawOrder.LINE && getLineLayer() != null) {
                drawLineSets(canvas, getLineLayer());
            }
        }
    }
}
