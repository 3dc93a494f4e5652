package com.calretro.cloud.ui.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Value-axis labels with decimals and a unit: 1.5 with "万" gives "1.5万", 25.3 with "%" gives
 * "25.3%", 12 with "天" gives "12天". At most two decimals are kept.
 */
public class FloatXYValueFormatter implements IAxisValueFormatter {
    private final String unit;

    public FloatXYValueFormatter(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return CentValueFormatter.format(value) + unit;
    }
}
