/*
 * Labels a 1-based axis position with the statistic month of the matching ordering-cycle item. A
 * seven-character month string is shortened to its last five characters.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.OrderAnalyseVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class MonthXYValueFormatter implements IAxisValueFormatter {
    List<OrderAnalyseVo.ContentDTO.OrderingCycleStatisticsDTO> orderingCycleStatistics;

    public MonthXYValueFormatter(  List<OrderAnalyseVo.ContentDTO.OrderingCycleStatisticsDTO> orderingCycleStatisticsDTOS){
        this.orderingCycleStatistics = orderingCycleStatisticsDTOS;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // There is no range or null guard here, so every x the axis asks for must lie between 1
        // and the list size. Otherwise get throws.
        String month = orderingCycleStatistics.get((int)value - 1).getStatisticMonth();
        // Only a seven-character string is cut, to characters 2 through 6. Strings of any other
        // length are returned unchanged.
        if (month.length() == 7) {
            month = month.substring(2, 7);
        }
        return month;
    }
}
