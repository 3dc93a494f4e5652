/*
 * Labels a 1-based axis position with the customer name of the matching list item. Positions
 * outside the list produce an empty label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.CustomerAnalyseVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class LastCustomerXYValueFormatter implements IAxisValueFormatter {
    List<CustomerAnalyseVo.ContentDTO.Last10CustomerStatisticsDTO> last10CustomerStatistics;

    public LastCustomerXYValueFormatter(List<CustomerAnalyseVo.ContentDTO.Last10CustomerStatisticsDTO> last10CustomerStatistics) {
        this.last10CustomerStatistics = last10CustomerStatistics;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // x 1 maps to index 0, x 10 to index 9.
        int i = (int) value - 1;
        try {
            // Only the upper bound is checked. For x below 1, i is negative, get throws, and the
            // empty catch falls through to "".
            if (last10CustomerStatistics.size() > i) {
                String customerOrgName = last10CustomerStatistics.get(i).getCustomerOrgName();
                return customerOrgName;
            }
        } catch (Exception e) {

        }
        return "";
    }
}
