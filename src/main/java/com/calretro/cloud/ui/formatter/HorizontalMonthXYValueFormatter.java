package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Maps axis position i to the department name at index i of deptListDTOS.
 */
public class HorizontalMonthXYValueFormatter implements IAxisValueFormatter {
    List<ReceiptSellDetailVo.ContentDTO.DeptListDTO> deptListDTOS;

    public HorizontalMonthXYValueFormatter(List<ReceiptSellDetailVo.ContentDTO.DeptListDTO> deptListDTOS) {
        this.deptListDTOS = deptListDTOS;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // The float is tested because (int) -0.5 is 0. Positions outside the list or between
        // indices give an empty label.
        if (value < 0 || value != i || i >= deptListDTOS.size()) {
            return "";
        } else {
            return deptListDTOS.get(i).getDeptName() ;
        }
    }
}
