/*
 * Builds a multi-line axis label for a 1-based position. It gives the customer name, then the
 * product quantities of the first three type entries with the 个 suffix when at least three exist.
 * Any exception in the lookup gives an empty label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class LastHospitalMarker implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Last10inventoryCustomerStatisticsDTO> last10inventoryCustomerStatisticsDTOS;

    public LastHospitalMarker(List<HospitalStovkVo.ContentDTO.Last10inventoryCustomerStatisticsDTO> last10inventoryCustomerStatisticsDTOS) {
        this.last10inventoryCustomerStatisticsDTOS = last10inventoryCustomerStatisticsDTOS;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // x 1 reads item 0, so positions start at 1.
        int i = (int) value - 1;
        try {
            // Negative i still passes this check. get then throws, and the swallowed exception
            // leads to the "" at the end.
            if (last10inventoryCustomerStatisticsDTOS.size() > i) {
                String customerOrgName = last10inventoryCustomerStatisticsDTOS.get(i).getCustomerOrgName();
                List<HospitalStovkVo.ContentDTO.Last10inventoryCustomerStatisticsDTO.TypeStatisticsDTOX> typeStatisticsDTOXES = last10inventoryCustomerStatisticsDTOS.get(i).getTypeStatistics();
                StringBuilder builder = new StringBuilder();
                builder.append(customerOrgName + "\n");
                // When there are fewer than three type entries, only the name and a newline are
                // returned.
                if (typeStatisticsDTOXES.size() > 2) {
                    builder.append("实物" + typeStatisticsDTOXES.get(0).getProductQty() + "个" + "\n");
                    builder.append("寄销备货" + typeStatisticsDTOXES.get(1).getProductQty() + "个" + "\n");
                    builder.append("寄销不备货" + typeStatisticsDTOXES.get(2).getProductQty() + "个");
                }
                return builder.toString();

            }
        } catch (Exception e) {

        }
        return "";


    }
}
