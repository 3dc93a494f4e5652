/*
 * Chart marker for customer-addition statistics. It looks up the entry at the highlighted point's
 * rounded x and shows a period label, the target count, the added count and the completion rate.
 * The period label format comes from each entry's timeType rather than from fields being zero. The
 * list must cover every x the chart can highlight, and getOffset centres the marker above the
 * point.
 */
package com.calretro.cloud.ui.formatter;

import android.content.Context;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.board.CustomerStatisticsVo;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;
import java.util.List;

public class XYCombinedCustomerMarkerView extends MarkerView {

    private final TextView tvContent;
     int revenueType;
    /**
     * Element i describes the point at x = i, since refreshContent indexes it with the rounded x.
     */
    List<CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO> rateListDTOS;
    public XYCombinedCustomerMarkerView(int revenueType, Context context, List<CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO> rateListDTOS) {
        super(context, R.layout.custom_marker_view);
        this.revenueType=revenueType;
        this.rateListDTOS=rateListDTOS;
        tvContent=findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String time="";
        //x轴转int 自动四舍五入
        int currentX = (int) (e.getX() + 0.5);
        // The 0.5 added before the cast rounds to the nearest entry, so 1.7 selects element 2.
        System.out.println(currentX+"----------------------");
        //根据x确定显示什么
        int timeIndex=rateListDTOS.get(currentX).getTimeIndex();
        int yyyy=rateListDTOS.get(currentX).getYyyy();
        // Type 1 gives a two-digit month, so 7 becomes "07". Type 2 gives a quarter and type 3
        // gives the year from yyyy. Any other type leaves time empty, so the first line is blank.
        switch (rateListDTOS.get(currentX).getTimeType()){
            case 1:
                if (timeIndex<10){
                    time="0"+timeIndex+"月";
                }else {
                    time=timeIndex+"月";
                }
                break;
            case 2:
                time="第"+timeIndex+"季度";
                break;
            case 3:
                time=yyyy+"年";
                break;
        }
        // A null count shows as 0. Otherwise trailing zeros are stripped in plain notation, so
        // 20.00 becomes "20".
        String targetCount=rateListDTOS.get(currentX).getTargetCount()==null?"目标数量:0":"目标数量:"+rateListDTOS.get(currentX).getTargetCount().stripTrailingZeros().toPlainString();
        String addCount=rateListDTOS.get(currentX).getAddCount()==null?"新增数量:0":"新增数量:"+rateListDTOS.get(currentX).getAddCount().stripTrailingZeros().toPlainString();
        // completePercent is a fraction. Multiplying by 100 keeps its scale, so 0.45 shows as
        // 45.00% and null shows as 0%.
        BigDecimal completePercent=rateListDTOS.get(currentX).getCompletePercent()==null?new BigDecimal(0):rateListDTOS.get(currentX).getCompletePercent();
        tvContent.setText(time+"\n"+targetCount+"\n"+addCount+"\n业绩达成率:"+completePercent.multiply(new BigDecimal(100))+"%");
        // The library call comes after the text is set, so the marker is measured with its final
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        //点标则显示在点上方，默认显示在点右上方
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
