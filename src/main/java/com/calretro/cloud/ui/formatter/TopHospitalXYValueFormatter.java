/*
 * Labels the inventory-ranking chart axis with the organisation name of the entry at each
 * position, counting from 1.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class TopHospitalXYValueFormatter implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Top10inventoryCustomerStatisticsDTO> top10inventoryCustomerStatistics;
    public TopHospitalXYValueFormatter(List<HospitalStovkVo.ContentDTO.Top10inventoryCustomerStatisticsDTO> top10CustomerStatistics) {
        this.top10inventoryCustomerStatistics = top10CustomerStatistics;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates before subtracting one, so 4.2 gives index 3. Value 0 gives -1, which
        // throws in get and falls through to the empty label.
        int index= (int) value-1;
        try {
            if (top10inventoryCustomerStatistics.size()>index){
                return top10inventoryCustomerStatistics.get((int) value-1).getCustomerOrgName();
            }
        }catch (Exception e){}
        return "";
    }
}
