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
 * Tooltip of a hospital's stacked stock bar: the whole text comes from the given formatter for
 * the bar's x (the Top/Last hospital markers build "客户\n实物 : N个\n..." from it).
 */
public class HospitalMarkerView extends MarkerView {

    private final IAxisValueFormatter xAxisValueFormatter;
    private final TextView tvContent;

    public HospitalMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
