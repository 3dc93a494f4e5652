/*
 * Binds target-versus-actual cards to rows, reading amount or count fields depending on the
 * revenueType given at construction. Each card shows a title, target and achieved values, a
 * circular progress percent and a gradient background chosen by its position. Taps on lin_bg are
 * delivered as child clicks.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.progress.BlueCircleProgress;

import java.util.List;

public class BusinessStatisticsDetailAdapter extends BaseQuickAdapter<BusinessInfoVo.ContentDTO.AddBusinessAmountCountDTO, BaseViewHolder> {
    /**
     * A value of 3 selects the amount fields, the amount headings and the visible unit labels. Any
     * other value selects the count fields, with both units hidden.
     */
    int revenueType;
    private Context context;

    public BusinessStatisticsDetailAdapter(int layoutResId, List<BusinessInfoVo.ContentDTO.AddBusinessAmountCountDTO> data, Context context,int revenueType ) {
        super(layoutResId, data);
        this.context = context;
        this.revenueType = revenueType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessInfoVo.ContentDTO.AddBusinessAmountCountDTO item) {

        BlueCircleProgress progress = helper.getView(R.id.progress);


        LinearLayout lin_bg = helper.getView(R.id.lin_bg);
        helper.setText(R.id.tv_title, item.getTitle());

        if(revenueType == 3) {
            helper.setText(R.id.tv_target_title, "目标金额");
            helper.setText(R.id.tv_amount_title, "商机金额");
            helper.setText(R.id.tv_target, item.getTargetAmount() == null ? "0" : item.getTargetAmount().stripTrailingZeros().toPlainString());
            helper.setText(R.id.tv_receipt, item.getBusinessAmount() != null ? item.getBusinessAmount().stripTrailingZeros().toPlainString() : "0");
            helper .getView(R .id.tv_unit).setVisibility(View.VISIBLE);
            helper .getView(R .id.tv_unit2).setVisibility(View.VISIBLE);
            // The rate is scaled to a percent and truncated by the int cast: 0.456 becomes 45.6
            // and then 45. A null rate gives 0.
            progress.SetCurrent((int) (item .getAmountRate() == null ? 0:item .getAmountRate().doubleValue()*100));
        }else {
            helper.setText(R.id.tv_target_title, "目标数量");
            helper.setText(R.id.tv_amount_title, "商机数量");
            // Counts are BigDecimals too, so 12.0 shows as 12. A null target or count shows 0.
            helper.setText(R.id.tv_target, item.getTargetCount() == null ? "0" : item.getTargetCount().stripTrailingZeros().toPlainString());
            helper.setText(R.id.tv_receipt, item.getBusinessCount() != null ? item.getBusinessCount().stripTrailingZeros().toPlainString() : "0");
            helper .getView(R .id.tv_unit).setVisibility(View.GONE);
            helper .getView(R .id.tv_unit2).setVisibility(View.GONE);
            // Count mode reads getCountRate and never getAmountRate, so the ring follows whichever
            // mode the row's text shows.
            progress.SetCurrent((int) (item .getCountRate() == null ? 0:item .getCountRate().doubleValue()*100));
        }


        // Only positions 0 to 3 get a gradient. A row at position 4 or later is given none and
        // keeps whatever background its view already had.
        int position = helper.getLayoutPosition();

        switch (position) {

            case 0:
                lin_bg.setBackground(context.getResources().getDrawable(R.drawable.gradient_blue_shape_r8));
                break;
            case 1:
                lin_bg.setBackground(context.getResources().getDrawable(R.drawable.gradient_purple_shape_r8));
                break;
            case 2:
                lin_bg.setBackground(context.getResources().getDrawable(R.drawable.gradient_yellow_shape_r8));
                break;
            case 3:
                lin_bg.setBackground(context.getResources().getDrawable(R.drawable.gradient_cyan_shape_r8));
                break;
        }

        helper.addOnClickListener(R.id.lin_bg);
    }
}
