package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.adapter.board.BusinessInfoVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the new-business combined chart's x positions, one per entry from 0, with the entry's
 * period ("MM月", "第N季度" or "YYYY年", as the marker shows it). Positions between or outside the
 * entries get an empty label.
 */
public class CombinedBusinessMonthXYValueFormatter implements IAxisValueFormatter {
    List<BusinessInfoVo.ContentDTO.AddBusinessYearQuarterMonthDTO> rateListDTOS;

    public CombinedBusinessMonthXYValueFormatter(List<BusinessInfoVo.ContentDTO.AddBusinessYearQuarterMonthDTO> rateListDTOS) {
        this.rateListDTOS = rateListDTOS;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = Math.round(value);
        if (Math.abs(value - i) > 0.01f || i < 0 || i >= rateListDTOS.size()) {
            return "";
        }
        BusinessInfoVo.ContentDTO.AddBusinessYearQuarterMonthDTO dto = rateListDTOS.get(i);
        return CombinedMonthXYValueFormatter.period(dto.getStatisticYear(), dto.getStatisticQuarter(), dto.getStatisticMonth());
    }
}
