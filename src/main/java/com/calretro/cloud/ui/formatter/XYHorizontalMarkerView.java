/*
 * Drives the popup for a horizontal grouped bar chart of per-department amounts. The constructor
 * keeps a mode and a department list indexed by group position. On each highlight, refreshContent
 * maps the bar's x to a department, builds target, receipt and contract strings, and shows the
 * name with target plus one of the other two. getOffset centres the popup above the touched point.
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
 * 横向柱状 ，点击pop显示
 */
public class XYHorizontalMarkerView  extends MarkerView {

    /**
     * Group i in the chart must be item i here.
     */
    List<ReceiptSellDetailVo.ContentDTO.DeptListDTO> deptListDTOS;
    /**
     * 1 shows receipt amount and 2 shows contract amount under the target; other values leave
     * tvContent unchanged.
     */
    int revenueType;

    private final TextView tvContent;

    public XYHorizontalMarkerView(int revenueType, Context context, List<ReceiptSellDetailVo.ContentDTO.DeptListDTO> deptListDTOS) {
        super(context, R.layout.custom_marker_view);
        this.revenueType=revenueType;
        this.deptListDTOS=deptListDTOS;
        tvContent = (TextView)findViewById(R.id.tvContent);
                }

    // refresh是每次点击刷新
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        //这个能够动态获取表上点击位置的数字
        int index=Math.round(e.getX());
        // Math.round rounds halves up, so x = 1.15 gives 1 and x = 2.5 gives 3.
        System.out.println(index+"----------------------");
        // Grouped bars sit beside their group's index (i - 0.15, i + 0.15), so x is rounded to the
        // nearest index. An out-of-range index throws IndexOutOfBoundsException.
        ReceiptSellDetailVo.ContentDTO.DeptListDTO deptListDTO=deptListDTOS.get(index);
        String targetAmount ="";
        if(deptListDTO.getTargetAmount()==null){
            targetAmount="目标金额:0万";
        }else {
            // Null becomes "0万". Non-null values drop trailing zeros in plain form, e.g. 8.500
            // shows as "8.5万".
            targetAmount="目标金额:"+deptListDTO.getTargetAmount().stripTrailingZeros().toPlainString()+"万";
        }

        String receiptAmount ="";
        if(deptListDTO.getReceiptAmount()==null){
            receiptAmount="到款金额:0万";
        }else {
            receiptAmount="到款金额:"+deptListDTO.getReceiptAmount().stripTrailingZeros().toPlainString()+"万";
        }

        String contractAmount ="";
        if(deptListDTO.getContractAmount()==null){
            contractAmount="合同金额:0万";
        }else {
            contractAmount="合同金额:"+deptListDTO.getContractAmount().stripTrailingZeros().toPlainString()+"万";
        }

        if (revenueType==1){
            tvContent.setText(deptListDTO.getDeptName()+"\n"+targetAmount+"\n"+receiptAmount);
        }else if (revenueType==2){
            tvContent.setText(deptListDTO.getDeptName()+"\n"+targetAmount+"\n"+contractAmount);
        }

          // Placed after setText so the base class measures and lays out the popup with the
          // updated text.
          super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer half-width left and full height up, so the popup is centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
