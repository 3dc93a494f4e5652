package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.x's IBarDataSet (not served here): a data set of bars, plain or
 * stacked, filled with colours or gradient fills.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    List<Fill> getFills();

    boolean isStacked();
}
