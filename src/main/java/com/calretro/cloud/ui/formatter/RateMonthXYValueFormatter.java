/*
 * Labels a 1-based axis position with the month number of the matching list item, padded to two
 * digits and followed by 月.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.RateMarketVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class RateMonthXYValueFormatter implements IAxisValueFormatter {
    List<RateMarketVo.ContentDTO> contentDTOList;

    public RateMonthXYValueFormatter(List<RateMarketVo.ContentDTO> contentDTOList) {
        this.contentDTOList = contentDTOList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // x 1 reads item 0. There is no bounds check, so x must stay between 1 and the list size.
        int month = contentDTOList.get((int) value - 1).getStatisticMonth();
        String monthShow = null;
        // Single-digit months get a leading zero: 3 gives 03月, while 12 gives 12月.
        if (month < 10) {
            monthShow = "0" + month + "月";
        } else {
            monthShow = month + "月";
        }
        return monthShow;
    }
}
