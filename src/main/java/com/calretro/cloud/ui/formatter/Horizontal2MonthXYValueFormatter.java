/*
 * Maps chart axis positions to salesman names by list index, giving an empty label wherever a
 * position matches no entry.
 */
package com.calretro.cloud.ui.formatter;

import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the person chart's axis positions with the person's name at index i of the list.
 */
public class Horizontal2MonthXYValueFormatter implements IAxisValueFormatter {
    List<ReceiptSellDetailVo.ContentDTO.SalemanListDTO> userListDTOS;

    public Horizontal2MonthXYValueFormatter(List<ReceiptSellDetailVo.ContentDTO.SalemanListDTO> userListDTOS) {
        this.userListDTOS = userListDTOS;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // The float is compared, not i, so -0.5 (cast to 0) or 1.5 (cast to 1) cannot borrow a
        // neighbour's name; on a three-entry list, 3 also gives empty.
        if (value < 0 || value != i || i >= userListDTOS.size()) {
            return "";
        } else {
            return userListDTOS.get(i).getSalemanName();
        }
    }
}
