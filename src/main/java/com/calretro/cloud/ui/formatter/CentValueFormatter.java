package com.calretro.cloud.ui.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Value labels drawn beside bars and line points: the value with at most two decimals, trailing
 * zeros dropped, followed by the unit. 85.5 with "%" gives "85.5%", 12.345 with "万元" gives
 * "12.35万元", 3 with "" gives "3".
 */
public class CentValueFormatter implements IValueFormatter {
    private final String unit;

    public CentValueFormatter(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format(value) + unit;
    }

    /**
     * At most two decimals, rounded half-up, without trailing zeros or scientific notation: 1.5 →
     * "1.5", 100.0 → "100", 0.125 → "0.13".
     */
    static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "0";
        }
        BigDecimal d = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }
}
