/*
 * Builds the chart popup for per-user customer counts. The constructor keeps a list indexed by bar
 * position. On each highlight, refreshContent takes the item at the rounded x and shows its name,
 * target count and added count on three lines. getOffset centres the popup above the point.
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

import java.util.List;

public class XYHorizontal2CustomerCountMarkerView extends MarkerView {

    /**
     * Position i in this list must match the bar at x = i.
     */
    List<CustomerStatisticsVo.ContentDTO.UserAddCountStatisticsVOSDTO> userAddCountStatisticsVOSDTOS;
    /**
     * Stored but not read by refreshContent; the text format is the same for every value.
     */
    int revenueType;

    private final TextView tvContent;

    public XYHorizontal2CustomerCountMarkerView(int revenueType, Context context, List<CustomerStatisticsVo.ContentDTO.UserAddCountStatisticsVOSDTO> userAddCountStatisticsVOSDTOS) {
        super(context, R.layout.custom_marker_view);
        this.revenueType=revenueType;
        this.userAddCountStatisticsVOSDTOS =userAddCountStatisticsVOSDTOS;
        tvContent = (TextView)findViewById(R.id.tvContent);
    }

    // refresh是每次点击刷新
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        //这个能够动态获取表上点击位置的数字
        int index=(int) (e.getX()+0.5f);
        System.out.println(index+"----------------------");
        // An x of 1.4 gives 1.9 and index 1; an index past the list end throws
        // IndexOutOfBoundsException.
        CustomerStatisticsVo.ContentDTO.UserAddCountStatisticsVOSDTO userAddCountStatisticsVOSDTO = userAddCountStatisticsVOSDTOS.get(index);


        String targetCount ="";
        if(userAddCountStatisticsVOSDTO.getTargetCount()==null){
            targetCount="目标数量:0";
        }else {
            // Null counts show as 0, and other counts lose trailing zeros, so 5.0 shows as "5".
            targetCount="目标数量:"+userAddCountStatisticsVOSDTO.getTargetCount().stripTrailingZeros().toPlainString();
        }

        String addCount ="";
        if(userAddCountStatisticsVOSDTO.getAddCount()==null){
            addCount="新增数量:0";
        }else {
            addCount="新增数量:"+userAddCountStatisticsVOSDTO.getAddCount().stripTrailingZeros().toPlainString();
        }
          tvContent.setText(userAddCountStatisticsVOSDTO.getName()+"\n"+targetCount+"\n"+addCount);

        // Called after setText so the base class measures and lays out the popup with the new
        // text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsets the popup by minus half its width and minus its height, which centres it
        // horizontally just above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
