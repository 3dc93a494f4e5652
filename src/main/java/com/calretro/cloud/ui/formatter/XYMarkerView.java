package com.calretro.cloud.ui.formatter;

import android.content.Context;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Tooltip of a one-series chart: the x label from the chart's own x formatter (which knows the
 * month or customer of a position), then the value with the unit, e.g. "05月\n25.3%".
 */
public class XYMarkerView extends MarkerView {

    private final IAxisValueFormatter xAxisValueFormatter;
    private final String unit;
    private final TextView tvContent;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, String unit) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.unit = unit;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + "\n" + CentValueFormatter.format(e.getY()) + unit);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
