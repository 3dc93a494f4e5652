/*
 * Turns an axis position into a department name from the list given at construction. A whole
 * number i that lies inside the list gives item i's name, and any other position gives an empty
 * label.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.adapter.board.BusinessInfoVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class HorizontalBusinessAmountXYValueFormatter implements IAxisValueFormatter {
    List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessAmountListDTO> deptListDTOS;

    public HorizontalBusinessAmountXYValueFormatter(List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessAmountListDTO> deptListDTOS) {
        this.deptListDTOS = deptListDTOS;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // value is compared as a float because the cast truncates toward zero. Both 2.5 (cast to
        // 2) and -0.5 (cast to 0) therefore get an empty label, as does any i equal to or above
        // the size.
        if (value < 0 || value != i || i >= deptListDTOS.size()) {
            return "";
        } else {
            return deptListDTOS.get(i).getDeptName() ;
        }
    }
}
