/*
 * Chart marker for receipt and sales figures. It looks up the period entry at the highlighted
 * point's rounded x and shows the period label, the target amount, either the receipt or the
 * contract amount, and the rate. The revenueType given at construction picks receipts (1) or
 * contracts (2). The list needs an element for every highlightable x, and getOffset places the
 * marker centred above the point.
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

import java.math.BigDecimal;
import java.util.List;

public class XYCombinedMarkerView extends MarkerView {

    private final TextView tvContent;
     /**
      * 1 shows the receipt amount and 2 the contract amount. Any other value leaves the text
      * unchanged.
      */
     int revenueType;
    /**
     * Indexed by the rounded x of the highlighted entry, so element i describes the point at x =
     * i.
     */
    List<ReceiptSellDetailVo.ContentDTO.RateListDTO> rateListDTOS;
    public XYCombinedMarkerView(int revenueType, Context context, List<ReceiptSellDetailVo.ContentDTO.RateListDTO> rateListDTOS) {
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
        // The 0.5 added before the cast rounds to the nearest index, so x 0.6 selects element 1.
        System.out.println(currentX+"----------------------");
        //根据x确定显示什么
        int month=rateListDTOS.get(currentX).getStatisticMonth();
        int quarter=rateListDTOS.get(currentX).getStatisticQuarter();
        int year=rateListDTOS.get(currentX).getStatisticYear();
        // A non-zero month wins and is padded to two digits, so 9 becomes "09". Otherwise a
        // non-zero quarter is shown. The year is shown only when both are 0.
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
        // A null amount shows as 0. Otherwise stripTrailingZeros with toPlainString gives "35.2"
        // for 35.200 and "300" for 300.00 instead of "3E+2".
        String targetAmount=rateListDTOS.get(currentX).getTargetAmount()==null?"目标金额:0万":"目标金额:"+rateListDTOS.get(currentX).getTargetAmount().stripTrailingZeros().toPlainString()+"万";
        String receiptAmount=rateListDTOS.get(currentX).getReceiptAmount()==null?"到款金额:0万":"到款金额:"+rateListDTOS.get(currentX).getReceiptAmount().stripTrailingZeros().toPlainString()+"万";
        String contractAmount=rateListDTOS.get(currentX).getContractAmount()==null?"合同金额:0万":"合同金额:"+rateListDTOS.get(currentX).getContractAmount().stripTrailingZeros().toPlainString()+"万";
        //根据图表类型展示不同数据
        if (this.revenueType==1){
            // The rate is a fraction multiplied by 100 with its scale kept, so 0.75 appears as
            // 75.00%.
            tvContent.setText(time+"\n"+targetAmount+"\n"+receiptAmount+"\n业绩达成率:"+rateListDTOS.get(currentX).getRate().multiply(new BigDecimal(100))+"%");
        }else if (this.revenueType==2){
            tvContent.setText(time+"\n"+targetAmount+"\n"+contractAmount+"\n业绩达成率:"+rateListDTOS.get(currentX).getRate().multiply(new BigDecimal(100))+"%");
        }
        // The library call comes last so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * Shifting by minus half the width and minus the full height puts the marker's bottom centre
     * on the point.
     */
    @Override
    public MPPointF getOffset() {
        //点标则显示在点上方，默认显示在点右上方
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
