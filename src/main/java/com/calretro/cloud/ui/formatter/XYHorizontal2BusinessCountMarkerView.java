/*
 * Chart marker for a per-salesperson bar chart. It fetches the entry at the highlighted point's
 * rounded x and shows the user name with either target and opportunity amounts (revenueType 3) or
 * target and opportunity counts (4). Unlike the period markers, it shows no rate line. The list
 * needs an element for every x the chart can highlight.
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

public class XYHorizontal2BusinessCountMarkerView extends MarkerView {

    private final TextView tvContent;
     /**
      * 3 selects amounts and 4 selects counts. Any other value leaves the marker text as it was.
      */
     int revenueType;
    /**
     * Element i belongs to the bar at x = i, because refreshContent indexes it with the rounded x.
     */
    List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessCountListDTOX> salemanListDTOS;
    public XYHorizontal2BusinessCountMarkerView(int revenueType, Context context, List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessCountListDTOX> salemanListDTOS) {
        super(context, R.layout.custom_marker_view);
        this.revenueType=revenueType;
        this.salemanListDTOS=salemanListDTOS;
        tvContent=findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        //根据x确定显示哪一项
        int currentX = (int) (e.getX() + 0.5f);
        // The 0.5 added before the cast rounds x to the nearest bar, so 3.5 selects element 4.
        System.out.println(currentX+"----------------------");
        // The entry is read once and reused for every figure below.
        BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessCountListDTOX dto=salemanListDTOS.get(currentX);
        // A null figure shows as 0. Otherwise trailing zeros are stripped in plain notation, so
        // 8.50 becomes "8.5" and 200.0 becomes "200".
        String targetAmount=dto.getTargetAmount()==null?"目标金额:0万":"目标金额:"+ dto.getTargetAmount().stripTrailingZeros().toPlainString()+"万";
        String businessAmount=dto.getBusinessAmount()==null?"商机金额:0万":"商机金额:"+ dto.getBusinessAmount().stripTrailingZeros().toPlainString()+"万";
        String targetCount=dto.getTargetCount()==null?"目标数量:0":"目标数量:"+ dto.getTargetCount().stripTrailingZeros().toPlainString();
        String businessCount=dto.getBusinessCount()==null?"商机数量:0":"商机数量:"+ dto.getBusinessCount().stripTrailingZeros().toPlainString();
        //根据图表类型展示不同数据
        if (this.revenueType==3){
            tvContent.setText(dto.getUserName()+"\n"+targetAmount+"\n"+businessAmount);
        }else if (this.revenueType==4){
            tvContent.setText(dto.getUserName()+"\n"+targetCount+"\n"+businessCount);
        }
        // The library call comes after the text is set, so the marker is sized to its final
        // content.
        super.refreshContent(e, highlight);
    }

    /**
     * Half the width to the left and the full height up centres the marker above the bar's point.
     */
    @Override
    public MPPointF getOffset() {
        //点标则显示在点上方，默认显示在点右上方
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
