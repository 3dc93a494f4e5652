/*
 * Builds a multi-line axis label for a position, counting positions from 1. The label is the
 * customer name, followed by three type totals when at least three exist. Each total is divided by
 * 10000 and suffixed 万. Any exception inside the lookup ends in an empty label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.math.BigDecimal;
import java.util.List;

public class LastAmountHospitalMarker implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Last10amountCustomerStatisticsDTO> last10inventoryCustomerStatisticsDTOS;

    public LastAmountHospitalMarker(List<HospitalStovkVo.ContentDTO.Last10amountCustomerStatisticsDTO> last10inventoryCustomerStatisticsDTOS) {
        this.last10inventoryCustomerStatisticsDTOS = last10inventoryCustomerStatisticsDTOS;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Positions are 1-based, so x 1 reads item 0.
        int i = (int) value - 1;
        try {
            // A negative i passes this test, but get(-1) then throws and the catch returns "". A
            // null type list also lands in the catch.
            if (last10inventoryCustomerStatisticsDTOS.size() > i) {
                String customerOrgName = last10inventoryCustomerStatisticsDTOS.get(i).getCustomerOrgName();
                List<HospitalStovkVo.ContentDTO.Last10amountCustomerStatisticsDTO.TypeStatisticsDTOXXX> typeStatisticsDTOXES = last10inventoryCustomerStatisticsDTOS.get(i).getTypeStatistics();
                StringBuilder builder = new StringBuilder();
                builder.append(customerOrgName + "\n");
                // With fewer than three type entries, the label is just the name and a trailing
                // newline.
                if (typeStatisticsDTOXES.size() > 2) {
                    // Dividing by 10000 always ends in a finite decimal, so divide without a scale
                    // does not throw. For example 123456 becomes 12.3456 and is shown as a float.
                    builder.append("实物" + typeStatisticsDTOXES.get(0).getTotalAmount().divide(new BigDecimal(10000)).floatValue() + "万" + "\n");
                    builder.append("寄销备货" + typeStatisticsDTOXES.get(1).getTotalAmount().divide(new BigDecimal(10000)).floatValue() + "万" + "\n");
                    builder.append("寄销不备货" + typeStatisticsDTOXES.get(2).getTotalAmount().divide(new BigDecimal(10000)).floatValue() + "万");
                }
                return builder.toString();

            }
        } catch (Exception e) {

        }
        return "";


    }
}
