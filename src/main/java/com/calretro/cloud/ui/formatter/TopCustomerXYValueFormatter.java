/*
 * Labels a top-customer chart axis by mapping each axis value to the organisation name of the
 * matching list entry, counting positions from 1.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.CustomerAnalyseVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class TopCustomerXYValueFormatter implements IAxisValueFormatter {
    List<CustomerAnalyseVo.ContentDTO.Top10CustomerStatisticsDTO> top10CustomerStatistics;
    public TopCustomerXYValueFormatter(List<CustomerAnalyseVo.ContentDTO.Top10CustomerStatisticsDTO> top10CustomerStatistics) {
        this.top10CustomerStatistics = top10CustomerStatistics;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates before the subtraction, so 3.7 gives index 2. Value 0 gives -1, which
        // passes the size check, throws in get and ends at the empty label.
        int index= (int) value-1;
        try {
            if (top10CustomerStatistics.size()>index){
                return top10CustomerStatistics.get((int) value-1).getCustomerOrgName();
            }
        }catch (Exception e){}
        return "";
    }
}
