/*
 * Gives the customer name of the list item at a chart axis position, counting positions from 1.
 * Lookups that fail for any reason, including out-of-range positions, return an empty label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.HospitalStovkVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class LastHospitalXYValueFormatter implements IAxisValueFormatter {
    List<HospitalStovkVo.ContentDTO.Last10inventoryCustomerStatisticsDTO> last10inventoryCustomerStatistics;

    public LastHospitalXYValueFormatter(List<HospitalStovkVo.ContentDTO.Last10inventoryCustomerStatisticsDTO> last10inventoryCustomerStatistics) {
        this.last10inventoryCustomerStatistics = last10inventoryCustomerStatistics;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The subtraction makes positions 1-based: x 1 is item 0, x 10 is item 9.
        int i = (int) value - 1;
        try {
            // Upper bound only. x below 1 gives a negative i, and get(-1) throws into the empty
            // catch so "" is returned.
            if (last10inventoryCustomerStatistics.size() > i) {
                String customerOrgName = last10inventoryCustomerStatistics.get(i).getCustomerOrgName();
                return customerOrgName;
            }
        } catch (Exception e) {

        }
        return "";
    }
}
