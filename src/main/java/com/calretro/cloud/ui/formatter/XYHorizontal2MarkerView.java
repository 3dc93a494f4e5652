/*
 * Shows a popup for a bar chart of per-salesperson amounts. The constructor stores a mode and a
 * list indexed by bar position. On each highlight, refreshContent reads the item at the rounded x,
 * formats its target, receipt and contract amounts, and shows the name with target plus either
 * receipt or contract. getOffset centres the popup above the touched point.
 */
package com.calretro.cloud.ui.formatter;

import android.content.Context;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * 自定义图表的标记视图（marker的显示视图）。
 */
public class XYHorizontal2MarkerView extends MarkerView {

    /**
     * Bar x = i must correspond to item i in this list.
     */
    List<ReceiptSellDetailVo.ContentDTO.SalemanListDTO> salemanListDTOS;
    /**
     * 1 pairs target with receipt amount and 2 pairs it with contract amount; other values set no
     * text.
     */
    int revenueType;

    private final TextView tvContent;

    public XYHorizontal2MarkerView(int revenueType ,Context context, List<ReceiptSellDetailVo.ContentDTO.SalemanListDTO> salemanListDTOS) {
        super(context, R.layout.custom_marker_view);
        this.revenueType=revenueType;
        this.salemanListDTOS=salemanListDTOS;
        tvContent = (TextView)findViewById(R.id.tvContent);
    }

    // refresh是每次点击刷新
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        //这个能够动态获取表上点击位置的数字
        int index=(int) (e.getX()+0.5f);
        System.out.println(index+"----------------------");
        // (int)(x + 0.5f) rounds a non-negative x, e.g. 0.7 becomes 1.2, then 1.
        ReceiptSellDetailVo.ContentDTO.SalemanListDTO salemanDTO=salemanListDTOS.get(index);
         String targetAmount ="";
        if(salemanDTO.getTargetAmount()==null){
            targetAmount="目标金额:0万";
        }else {
            // A null amount shows as "0万". Otherwise trailing zeros are stripped and plain
            // notation kept, so 30.00 shows as "30万".
            targetAmount="目标金额:"+salemanDTO.getTargetAmount().stripTrailingZeros().toPlainString()+"万";
        }

        String receiptAmount ="";
        if(salemanDTO.getReceiptAmount()==null){
            receiptAmount="到款金额:0万";
        }else {
            receiptAmount="到款金额:"+salemanDTO.getReceiptAmount().stripTrailingZeros().toPlainString()+"万";
        }

        String contractAmount ="";
        if(salemanDTO.getContractAmount()==null){
            contractAmount="合同金额:0万";
        }else {
            contractAmount="合同金额:"+salemanDTO.getContractAmount().stripTrailingZeros().toPlainString()+"万";
        }

        if (revenueType==1){
            tvContent.setText(salemanDTO.getSalemanName()+"\n"+targetAmount+"\n"+receiptAmount);
        }else if (revenueType==2){
            tvContent.setText(salemanDTO.getSalemanName()+"\n"+targetAmount+"\n"+contractAmount);
        }
        // Comes after setText so the base MarkerView re-measures the popup for the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A negative x of half the width and a negative y of the full height put the popup centred
        // just above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
