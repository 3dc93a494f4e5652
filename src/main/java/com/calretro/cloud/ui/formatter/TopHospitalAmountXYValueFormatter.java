/*
 * Labels the amount-ranking chart axis with the customer organisation name of the entry at the
 * axis position, where position 1 is list element 0.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class TopHospitalAmountXYValueFormatter implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Top10amountCustomerStatisticsDTO> top10inventoryCustomerStatistics;
    public TopHospitalAmountXYValueFormatter(List<HospitalStovkVo.ContentDTO.Top10amountCustomerStatisticsDTO> top10CustomerStatistics) {
        this.top10inventoryCustomerStatistics = top10CustomerStatistics;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast happens before the subtraction, so 2.9 gives index 1. An index of -1 or a null
        // list throws inside the try and yields an empty label.
        int index= (int) value-1;
        try {
            if (top10inventoryCustomerStatistics.size()>index){
                return top10inventoryCustomerStatistics.get((int) value-1).getCustomerOrgName();
            }
        }catch (Exception e){}
        return "";
    }
}
