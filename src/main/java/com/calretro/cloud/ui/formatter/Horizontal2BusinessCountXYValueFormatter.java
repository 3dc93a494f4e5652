package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.adapter.board.BusinessInfoVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the person chart's axis positions with the person's name at index i of the list.
 */
public class Horizontal2BusinessCountXYValueFormatter implements IAxisValueFormatter {
    List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessCountListDTOX> userListDTOS;

    public Horizontal2BusinessCountXYValueFormatter(List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessCountListDTOX> userListDTOS) {
        this.userListDTOS = userListDTOS;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // The float is tested because (int) -0.5 is 0. Positions outside the list or between
        // indices give an empty label.
        if (value < 0 || value != i || i >= userListDTOS.size()) {
            return "";
        } else {
            return userListDTOS.get(i).getUserName();
        }
    }
}
