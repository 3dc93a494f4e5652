/*
 * Returns the customer name for a chart axis position, counting positions from 1. The lookup is
 * done inside a try, so any position that does not match a list item yields an empty label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class LastHospitalAmountXYValueFormatter implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Last10amountCustomerStatisticsDTO> last10inventoryCustomerStatistics;

    public LastHospitalAmountXYValueFormatter(List<HospitalStovkVo.ContentDTO.Last10amountCustomerStatisticsDTO> last10inventoryCustomerStatistics) {
        this.last10inventoryCustomerStatistics = last10inventoryCustomerStatistics;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Positions are 1-based: x 1 reads item 0, x 3 reads item 2.
        int i = (int) value - 1;
        try {
            // Guards only the top of the range. A negative i from x below 1 makes get throw, which
            // the catch turns into an empty label.
            if (last10inventoryCustomerStatistics.size() > i) {
                String customerOrgName = last10inventoryCustomerStatistics.get(i).getCustomerOrgName();
                return customerOrgName;
            }
        } catch (Exception e) {

        }
        return "";
    }
}
