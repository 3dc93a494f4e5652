/*
 * Shows a popup over a tapped bar in a chart of customers added per department. refreshContent
 * rounds the highlighted entry's x to an index into the list given at construction. It then writes
 * that row's name, target count and added count into the text view. getOffset then places the
 * popup centred just above the point.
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

public class HorizontalCustomerCountMarkerView extends MarkerView {

    /**
     * Found once in the marker layout and rewritten on each refresh.
     */
    private final TextView tvContent;
    List<CustomerStatisticsVo.ContentDTO.DeptAddCountStatisticsVOSDTO> deptListDTOS= null;
    int revenueType;
    public HorizontalCustomerCountMarkerView(int revenueType,Context context, List<CustomerStatisticsVo.ContentDTO.DeptAddCountStatisticsVOSDTO> deptListDTOS) {
        super(context, R.layout.custom_marker_view);
        this.revenueType = revenueType;
        this.deptListDTOS = deptListDTOS;
        this.tvContent = findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x, rounded, is used as an index into deptListDTOS: grouped bars sit beside
        // their group's index (i - 0.15, i + 0.15).
        int location = Math.round(e.getX());
        System.out.println(location + "----------------------");
        // The rounded x must be a valid index of the same list the chart's entries came from;
        // nothing here checks it.
        CustomerStatisticsVo.ContentDTO.DeptAddCountStatisticsVOSDTO deptListDTO = deptListDTOS.get(location);
        // A null count shows as 0. Otherwise stripTrailingZeros then toPlainString prints it
        // without padding or exponent, e.g. 7.00 gives 7.
        String targetCount = deptListDTO.getTargetCount() == null ? "目标数量:0" : "目标数量:" + deptListDTO.getTargetCount().stripTrailingZeros().toPlainString() ;
        String addCount = deptListDTO.getAddCount() == null ? "新增数量:0" : "新增数量:" + deptListDTO.getAddCount().stripTrailingZeros().toPlainString() ;

        tvContent.setText(deptListDTO.getName()+"\n"+targetCount+"\n"+addCount);

        // Follows setText so the base class measures the view with its new three-line text.
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {
        // Bottom centre of the popup lands on the touched point; half the width is taken with
        // integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
