/*
 * Builds a multi-line axis label for one entry of the amount ranking: the customer name, then
 * three type amounts in units of ten thousand when more than two type statistics exist. Axis
 * position 1 maps to list element 0. Any exception returns an empty label, such as a null list or
 * value 0 giving index -1, which passes the size check but fails in get.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.math.BigDecimal;
import java.util.List;

public class TopAmountHospitalMarker implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Top10amountCustomerStatisticsDTO> top10inventoryCustomerStatistics;
    public TopAmountHospitalMarker(List<HospitalStovkVo.ContentDTO.Top10amountCustomerStatisticsDTO> top10CustomerStatistics) {
        this.top10inventoryCustomerStatistics = top10CustomerStatistics;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String customerOrgName="";
        int index= (int) value-1;
        try {
            if (top10inventoryCustomerStatistics.size()>index){
                customerOrgName=top10inventoryCustomerStatistics.get((int) value-1).getCustomerOrgName();
                List<HospitalStovkVo.ContentDTO.Top10amountCustomerStatisticsDTO.TypeStatisticsDTOXX> typeStatisticsDTOXES=top10inventoryCustomerStatistics.get((int) value-1).getTypeStatistics();
                // Each total is divided by 10000 and turned into a float, so 123456 becomes
                // 12.3456 before the suffix. With two or fewer statistics, only the name and a
                // trailing newline are returned.
                return customerOrgName+"\n"+(typeStatisticsDTOXES.size()>2?"实物 : "+typeStatisticsDTOXES.get(0).getTotalAmount().divide(new BigDecimal(10000)).floatValue()+"万\n寄销备货 : "+typeStatisticsDTOXES.get(1).getTotalAmount().divide(new BigDecimal(10000)).floatValue()+"万\n寄销不备货 : "+typeStatisticsDTOXES.get(2).getTotalAmount().divide(new BigDecimal(10000)).floatValue()+"万":"");
            }
        }catch (Exception e){}
        return "";
    }
}
