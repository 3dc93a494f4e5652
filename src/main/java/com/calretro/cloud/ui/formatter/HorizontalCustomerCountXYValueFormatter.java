/*
 * Maps chart axis positions to names from the per-department customer list given at construction.
 * Whole positions from 0 up to size-1 return that item's getName(), and any other position returns
 * an empty label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.CustomerStatisticsVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class HorizontalCustomerCountXYValueFormatter implements IAxisValueFormatter {
    List<CustomerStatisticsVo.ContentDTO.DeptAddCountStatisticsVOSDTO> deptAddCountStatisticsVOSDTOS;

    public HorizontalCustomerCountXYValueFormatter(List<CustomerStatisticsVo.ContentDTO.DeptAddCountStatisticsVOSDTO> deptAddCountStatisticsVOSDTOS) {
        this.deptAddCountStatisticsVOSDTOS = deptAddCountStatisticsVOSDTOS;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // The cast truncates toward zero, so value is checked directly. For example 3.7 (int 3)
        // and -0.2 (int 0) give an empty label, and positions equal to or beyond the list size do
        // too.
        if (value < 0 || value != i || i >= deptAddCountStatisticsVOSDTOS.size()) {
            return "";
        } else {
            return deptAddCountStatisticsVOSDTOS.get(i).getName() ;
        }
    }
}
