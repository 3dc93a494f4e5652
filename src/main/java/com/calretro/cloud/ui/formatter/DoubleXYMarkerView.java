package com.calretro.cloud.ui.formatter;

import android.content.Context;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Tooltip of a chart with one line per year: the x label ("3月"), then for every line of the
 * chart its label and its value at the same x, e.g. "2024年: 1.5万". A line without a point at
 * that x is left out.
 */
public class DoubleXYMarkerView extends MarkerView {

    private final IAxisValueFormatter xAxisValueFormatter;
    private final String unit;
    private final LineChart chart;
    private final TextView tvContent;

    public DoubleXYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, String unit, LineChart chart) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.unit = unit;
        this.chart = chart;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        StringBuilder text = new StringBuilder(xAxisValueFormatter.getFormattedValue(e.getX(), null));
        if (chart.getData() != null) {
            for (ILineDataSet set : chart.getData().getDataSets()) {
                Entry same = set.getEntryForXValue(e.getX(), Float.NaN);
                if (same != null && Math.abs(same.getX() - e.getX()) < 0.5f) {
                    text.append("\n").append(set.getLabel()).append(": ").append(CentValueFormatter.format(same.getY())).append(unit);
                }
            }
        }
        tvContent.setText(text.toString());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
