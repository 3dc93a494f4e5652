package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the combined chart's x positions, one per rateListDTOS entry from 0, with the entry's
 * period: a month as "MM月", else a quarter as "第N季度", else the year as "YYYY年" (as the
 * marker shows it). Positions between or outside the entries (the axis also asks for -0.5 and
 * 0.5 when there is one entry) get an empty label.
 */
public class CombinedMonthXYValueFormatter implements IAxisValueFormatter {
    List<ReceiptSellDetailVo.ContentDTO.RateListDTO> rateListDTOS;

    public CombinedMonthXYValueFormatter(List<ReceiptSellDetailVo.ContentDTO.RateListDTO> rateListDTOS) {
        this.rateListDTOS = rateListDTOS;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = Math.round(value);
        if (Math.abs(value - i) > 0.01f || i < 0 || i >= rateListDTOS.size()) {
            return "";
        }
        ReceiptSellDetailVo.ContentDTO.RateListDTO dto = rateListDTOS.get(i);
        return period(dto.getStatisticYear(), dto.getStatisticQuarter(), dto.getStatisticMonth());
    }

    /** Month wins over quarter, quarter over year; months below 10 are zero-padded. */
    static String period(int year, int quarter, int month) {
        if (month != 0) {
            return (month < 10 ? "0" + month : "" + month) + "月";
        } else if (quarter != 0) {
            return "第" + quarter + "季度";
        }
        return year + "年";
    }
}
