package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.CustomerStatisticsVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the customer combined chart's x positions, one per entry from 0: timeType 1 is a month
 * ("MM月" from timeIndex), 2 a quarter ("第N季度"), 3 a year ("YYYY年"), anything else "".
 * Positions between or outside the entries get an empty label.
 */
public class CombinedCustomerMonthXYValueFormatter implements IAxisValueFormatter {
    List<CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO> rateListDTOS;

    public CombinedCustomerMonthXYValueFormatter(List<CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO> rateListDTOS) {
        this.rateListDTOS = rateListDTOS;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = Math.round(value);
        if (Math.abs(value - i) > 0.01f || i < 0 || i >= rateListDTOS.size()) {
            return "";
        }
        CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO dto = rateListDTOS.get(i);
        switch (dto.getTimeType()) {
            case 1:
                return CombinedMonthXYValueFormatter.period(dto.getYyyy(), 0, dto.getTimeIndex());
            case 2:
                return CombinedMonthXYValueFormatter.period(dto.getYyyy(), dto.getTimeIndex(), 0);
            case 3:
                return dto.getYyyy() + "年";
            default:
                return "";
        }
    }
}
