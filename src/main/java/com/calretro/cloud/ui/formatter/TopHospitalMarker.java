/*
 * Builds a multi-line axis label for one entry of the inventory ranking: the customer name, then
 * three product quantities when more than two type statistics exist. Axis position 1 maps to list
 * element 0. Any exception, such as a null list or a negative index, returns an empty label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class TopHospitalMarker implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Top10inventoryCustomerStatisticsDTO> top10inventoryCustomerStatistics;
    public TopHospitalMarker(List<HospitalStovkVo.ContentDTO.Top10inventoryCustomerStatisticsDTO> top10CustomerStatistics) {
        this.top10inventoryCustomerStatistics = top10CustomerStatistics;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String customerOrgName="";
        int index= (int) value-1;
        try {
            if (top10inventoryCustomerStatistics.size()>index){
                customerOrgName=top10inventoryCustomerStatistics.get((int) value-1).getCustomerOrgName();
                List<HospitalStovkVo.ContentDTO.Top10inventoryCustomerStatisticsDTO.TypeStatisticsDTO> typeStatisticsDTOXES=top10inventoryCustomerStatistics.get((int) value-1).getTypeStatistics();
                // Elements 0, 1 and 2 are read by position and their quantities are printed
                // unchanged, each followed by its unit. With two or fewer statistics, only the
                // name and a newline are returned.
                return customerOrgName+"\n"+(typeStatisticsDTOXES.size()>2?"实物 : "+typeStatisticsDTOXES.get(0).getProductQty()+"个\n寄销备货 : "+typeStatisticsDTOXES.get(1).getProductQty()+"个\n寄销不备货 : "+typeStatisticsDTOXES.get(2).getProductQty()+"个":"");
            }
        }catch (Exception e){}
        return "";
    }
}
