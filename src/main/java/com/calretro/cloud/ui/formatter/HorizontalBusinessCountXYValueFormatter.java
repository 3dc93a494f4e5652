/*
 * Labels chart axis positions with department names from the count list passed to the constructor.
 * Only whole, non-negative positions inside the list get a name; every other position gets an
 * empty string.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.adapter.board.BusinessInfoVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class HorizontalBusinessCountXYValueFormatter implements IAxisValueFormatter {
    List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessCountListDTO> businessCountListDTOS;

    public HorizontalBusinessCountXYValueFormatter(List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessCountListDTO> businessCountListDTOS) {
        this.businessCountListDTOS = businessCountListDTOS;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // The float is tested as well as the truncated int. This way 1.3 (cast to 1) and -0.4
        // (cast to 0) both give an empty label instead of a name, and so does i at or beyond the
        // size.
        if (value < 0 || value != i || i >= businessCountListDTOS.size()) {
            return "";
        } else {
            return businessCountListDTOS.get(i).getDeptName() ;
        }
    }
}
