package com.calretro.cloud.ui.formatter;

import android.content.Context;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Tooltip of a pie slice: its label, then its value with the unit, e.g. "实物\n12个". The value
 * is the slice's own, also when the chart shows percentages. The formatter argument is not used
 * (callers pass null).
 */
public class PieXYMarkerView extends MarkerView {

    private final String unit;
    private final TextView tvContent;

    public PieXYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, String unit) {
        super(context, R.layout.custom_marker_view);
        this.unit = unit;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String label = e instanceof PieEntry ? ((PieEntry) e).getLabel() : "";
        tvContent.setText(label + "\n" + CentValueFormatter.format(e.getY()) + unit);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
