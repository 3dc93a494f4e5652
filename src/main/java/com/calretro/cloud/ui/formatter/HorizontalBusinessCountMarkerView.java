/*
 * Shows a popup over a tapped bar in a department count chart. refreshContent rounds the
 * highlighted entry's x to an index into the list given at construction and writes that
 * department's name into the single text view. Below the name come either its target and
 * opportunity amounts or its two counts, chosen by revenueType. getOffset centres the popup above
 * the touched point.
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

public class HorizontalBusinessCountMarkerView extends MarkerView {

    /**
     * Taken from the inflated marker layout once; each refresh replaces its whole text.
     */
    private final TextView tvContent;
    List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessCountListDTO> deptListDTOS= null;
    int revenueType;
    public HorizontalBusinessCountMarkerView(int revenueType,Context context, List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessCountListDTO> deptListDTOS) {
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
        // their group's index (i - 0.15, i + 0.15), e.g. 1.85 reads item 2.
        int location = Math.round(e.getX());
        System.out.println(location + "----------------------");
        // No range check is made here, so the rounded x must be a valid index of the list the
        // chart's entries were built from.
        BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessCountListDTO deptListDTO = deptListDTOS.get(location);
        // Each of the four labels falls back to 0 when its value is null. Otherwise trailing zeros
        // are stripped and the number is printed in plain form: 3.50 becomes 3.5, and 200.0
        // becomes 200 rather than 2E+2.
        String targetAmount = deptListDTO.getTargetAmount() == null ? "目标金额:0万" : "目标金额:" + deptListDTO.getTargetAmount().stripTrailingZeros().toPlainString() + "万";
        String businessAmount = deptListDTO.getBusinessAmount() == null ? "商机金额:0万" : "商机金额:" + deptListDTO.getBusinessAmount().stripTrailingZeros().toPlainString() + "万";
        String targetCount = deptListDTO.getTargetCount() == null ? "目标数量:0" : "目标数量:" + deptListDTO.getTargetCount().stripTrailingZeros().toPlainString() ;
        String businessCount = deptListDTO.getBusinessCount() == null ? "商机数量:0" : "商机数量:" + deptListDTO.getBusinessCount().stripTrailingZeros().toPlainString() ;
        // 3: amounts, 4: counts
        if(revenueType == 3){
            tvContent.setText(deptListDTO.getDeptName() +"\n"+targetAmount+"\n"+businessAmount);
        }else if(revenueType == 4){
            tvContent.setText(deptListDTO.getDeptName()+"\n"+targetCount+"\n"+businessCount);
        }
        // Runs after the text changes, so the base class sizes the view to the new content.
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {
        // Negative half width and negative height anchor the popup's bottom centre at the touched
        // point; the width is halved with integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
