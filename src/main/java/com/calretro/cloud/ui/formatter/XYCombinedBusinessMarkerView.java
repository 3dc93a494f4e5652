/*
 * Chart marker that shows details for a highlighted point. It looks up the period entry at the
 * point's rounded x and shows the period label, the target and opportunity figures, and an
 * achievement rate. The revenueType fixed at construction chooses amounts (3) or counts (4). The
 * list needs an element for every x the chart can highlight. getOffset then places the marker
 * centred above the point.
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

import java.math.BigDecimal;
import java.util.List;

public class XYCombinedBusinessMarkerView extends MarkerView {

    private final TextView tvContent;
     /**
      * Chooses the figures refreshContent shows: 3 for amounts and 4 for counts. Any other value
      * leaves the text as it last was.
      */
     int revenueType;
    /**
     * Indexed directly by the rounded x of the highlighted entry, so element i describes the point
     * at x = i.
     */
    List<BusinessInfoVo.ContentDTO.AddBusinessYearQuarterMonthDTO> rateListDTOS;
    public XYCombinedBusinessMarkerView(int revenueType, Context context, List<BusinessInfoVo.ContentDTO.AddBusinessYearQuarterMonthDTO> rateListDTOS) {
        super(context, R.layout.custom_marker_view);
        this.revenueType=revenueType;
        this.rateListDTOS=rateListDTOS;
        tvContent=findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String time;
        //x轴转int 自动四舍五入
        int currentX = (int) (e.getX() + 0.5);
        // The 0.5 added before the cast rounds to the nearest index, so x 2.6 becomes 3 and 2.4
        // becomes 2.
        System.out.println(currentX+"----------------------");
        //根据x确定显示什么
        int month=rateListDTOS.get(currentX).getStatisticMonth();
        int quarter=rateListDTOS.get(currentX).getStatisticQuarter();
        int year=rateListDTOS.get(currentX).getStatisticYear();
        // Month takes precedence over quarter, and quarter over year. A non-zero month gives a
        // two-digit label, so 3 becomes "03". The year appears only when month and quarter are
        // both 0.
        if (month!=0){
            if (month<10){
                time="0"+month+"月";
            }else {
                time=month+"月";
            }
        }else if (quarter!=0){
            time="第"+quarter+"季度";
        }else {
            time=year+"年";
        }
        // A null figure shows as 0. Otherwise stripTrailingZeros with toPlainString drops padding
        // without scientific notation, so 12.500 becomes "12.5" and 100.00 becomes "100" rather
        // than "1E+2".
        String targetAmount=rateListDTOS.get(currentX).getTargetAmount()==null?"目标金额:0万":"目标金额:"+rateListDTOS.get(currentX).getTargetAmount().stripTrailingZeros().toPlainString()+"万";
        String businessAmount=rateListDTOS.get(currentX).getBusinessAmount()==null?"商机金额:0万":"商机金额:"+rateListDTOS.get(currentX).getBusinessAmount().stripTrailingZeros().toPlainString()+"万";
        String targetCount=rateListDTOS.get(currentX).getTargetCount()==null?"目标数量:0":"目标数量:"+rateListDTOS.get(currentX).getTargetCount().stripTrailingZeros().toPlainString();
        String businessCount=rateListDTOS.get(currentX).getBusinessCount()==null?"商机数量:0":"商机数量:"+rateListDTOS.get(currentX).getBusinessCount().stripTrailingZeros().toPlainString();
        // Rates are fractions. Multiplying by 100 keeps their scale, so 0.8532 shows as 85.3200%
        // and a null rate shows as 0%.
        BigDecimal amountRate=rateListDTOS.get(currentX).getAmountRate()==null?new BigDecimal(0):rateListDTOS.get(currentX).getAmountRate();
        BigDecimal countRate=rateListDTOS.get(currentX).getCountRate()==null?new BigDecimal(0):rateListDTOS.get(currentX).getCountRate();
        //根据图表类型展示不同数据
        if (this.revenueType==3){
            tvContent.setText(time+"\n"+targetAmount+"\n"+businessAmount+"\n业绩达成率:"+amountRate.multiply(new BigDecimal(100))+"%");
        }else if (this.revenueType==4){
            tvContent.setText(time+"\n"+targetCount+"\n"+businessCount+"\n业绩达成率:"+countRate.multiply(new BigDecimal(100))+"%");
        }
        // Calling the library last lets it measure and lay out the marker after the text has
        // changed.
        super.refreshContent(e, highlight);
    }

    /**
     * Shifting left by half the width and up by the full height puts the marker's bottom centre on
     * the point. Integer division shifts a 101-pixel width by 50.
     */
    @Override
    public MPPointF getOffset() {
        //点标则显示在点上方，默认显示在点右上方
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
