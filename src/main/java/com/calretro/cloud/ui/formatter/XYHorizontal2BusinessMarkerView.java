/*
 * Fills the chart popup for a bar chart of per-user business figures. The constructor stores a
 * mode flag and a list indexed by bar position. On each highlight, MPAndroidChart calls
 * refreshContent, which picks the list item at the rounded x, formats its values and writes a name
 * line plus two value lines into tvContent. getOffset then places the popup centred above the
 * point.
 */
package com.calretro.cloud.ui.formatter;

import android.content.Context;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.calretro.cloud.adapter.board.BusinessInfoVo;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * 自定义图表的标记视图（marker的显示视图）。
 */
public class XYHorizontal2BusinessMarkerView  extends MarkerView {

    /**
     * Item i must describe the bar drawn at x = i, because refreshContent reads items by rounded
     * x.
     */
    List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessAmountListDTOX> salemanListDTOS;
    /**
     * Only 3 (target and business amounts) and 4 (target and business counts) set text; any other
     * value leaves tvContent showing its previous content.
     */
    int revenueType;

    private final TextView tvContent;

    public XYHorizontal2BusinessMarkerView(int revenueType,Context context, List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessAmountListDTOX> salemanListDTOS) {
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
        // Adding 0.5 before the int cast rounds a non-negative x to the nearest index, e.g. x =
        // 2.6 becomes 3.1, then 3.
        BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessAmountListDTOX salemanDTO=salemanListDTOS.get(index);
        String targetAmount ="";
        if(salemanDTO.getTargetAmount()==null){
            targetAmount="目标金额:0万";
        }else {
            // A null amount shows as 0. Otherwise stripTrailingZeros and toPlainString drop
            // trailing zeros without scientific notation, e.g. 12.50 gives "12.5" and 100.00 gives
            // "100".
            targetAmount="目标金额:"+salemanDTO.getTargetAmount().stripTrailingZeros().toPlainString()+"万";
        }

        String businessAmount ="";
        if(salemanDTO.getBusinessAmount()==null){
            businessAmount="商机金额:0万";
        }else {
            businessAmount="商机金额:"+salemanDTO.getBusinessAmount().stripTrailingZeros().toPlainString()+"万";
        }

        String targetCount ="";
        if(salemanDTO.getTargetCount()==null){
            targetCount="目标数量:0";
        }else {
            targetCount="目标数量:"+salemanDTO.getTargetCount().stripTrailingZeros().toPlainString();
        }

        String businessCount ="";
        if(salemanDTO.getBusinessCount()==null){
            businessCount="商机数量:0";
        }else {
            businessCount="商机数量:"+salemanDTO.getBusinessCount().stripTrailingZeros().toPlainString();
        }

        if (revenueType==3){
            tvContent.setText(salemanDTO.getUserName()+"\n"+targetAmount+"\n"+businessAmount);
        }else if (revenueType==4){
            tvContent.setText(salemanDTO.getUserName()+"\n"+targetCount+"\n"+businessCount);
        }
        // The base MarkerView measures and lays out the popup here, so this call must follow
        // setText for the new text size to count.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the popup left by half its width (integer division) and up by its full height, so
        // its bottom centre sits on the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
