package com.calretro.cloud.ui.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Axis labels as whole numbers with a unit; the decimals are cut off: 3 with "月" gives "3月",
 * 12.0 with "万" gives "12万", 2.7 with "" gives "2".
 */
public class IntXYValueFormatter implements IAxisValueFormatter {
    private final String unit;

    public IntXYValueFormatter(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return (int) value + unit;
    }
}
