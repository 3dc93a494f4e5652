/*
 * Binds one statistics row per period into a card. The title joins year and range, and the target
 * and achieved counts show as plain numbers. The circle progress gets the completion ratio as a
 * whole percentage, and the amount caption depends on the revenueType given at construction. The
 * card background cycles through four gradients by row position. Taps on the card go through the
 * base adapter's child click mechanism, so the hosting screen handles them.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.CustomerStatisticsVo;
import com.calretro.cloud.ui.progress.BlueCircleProgress;

import java.util.List;

public class CustomerStatisticsDetailAdapter extends BaseQuickAdapter<CustomerStatisticsVo.ContentDTO.AddCountStatisticsVODTO, BaseViewHolder> {
    private Context context;
    /**
     * Fixed for the adapter's lifetime and read on every bind to pick the amount caption.
     */
    int revenueType;

    public CustomerStatisticsDetailAdapter(int layoutResId, List<CustomerStatisticsVo.ContentDTO.AddCountStatisticsVODTO> data, Context context, int revenueType) {
        super(layoutResId, data);
        this.context = context;
        this.revenueType = revenueType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerStatisticsVo.ContentDTO.AddCountStatisticsVODTO item) {
        // Both unit labels are hidden on every bind, so the layout's units never show in this
        // list.
        helper.getView(R.id.tv_unit).setVisibility(View.GONE);
        helper.getView(R.id.tv_unit2).setVisibility(View.GONE);
        BlueCircleProgress progress = helper.getView(R.id.progress);
        LinearLayout linBg = helper.getView(R.id.lin_bg);
        helper.setText(R.id.tv_title, item.getYyyy() + "-" + item.getRange());
        helper.setText(R.id.tv_target_title, "目标");
        // A null count shows as 0. Otherwise stripTrailingZeros and toPlainString drop padding
        // zeros without scientific notation, e.g. 12.50 shows as 12.5 and 100.00 as 100.
        helper.setText(R.id.tv_target, item.getTargetCount() == null ? "0" : item.getTargetCount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_receipt, item.getAddCount() != null ? item.getAddCount().stripTrailingZeros().toPlainString() : "0");
        // The ratio is scaled to percent and the int cast truncates it, e.g. 0.456 becomes 45.6
        // and then 45.
        progress.SetCurrent((int) (item.getCompletePercent() * 100.0));
        // 5新增 6跟进 其余拜访
        if(revenueType == 5){
            helper.setText(R.id.tv_amount_title, "新增");
        }else if(revenueType == 6){
            helper.setText(R.id.tv_amount_title, "跟进");
        }else{
            helper.setText(R.id.tv_amount_title, "拜访");
        }
        // Only positions 0 to 3 set a background, so a row at position 4 or later keeps whatever
        // background its view already has.
        switch (helper.getLayoutPosition()) {
            case 0:
                linBg.setBackground(context.getResources().getDrawable(R.drawable.gradient_blue_shape_r8));
                break;
            case 1:
                linBg.setBackground(context.getResources().getDrawable(R.drawable.gradient_purple_shape_r8));
                break;
            case 2:
                linBg.setBackground(context.getResources().getDrawable(R.drawable.gradient_yellow_shape_r8));
                break;
            case 3:
                linBg.setBackground(context.getResources().getDrawable(R.drawable.gradient_cyan_shape_r8));
                break;
        }
        // Registers lin_bg for the base adapter's child click callback, whose listener is set by
        // the hosting screen.
        helper.addOnClickListener(R.id.lin_bg);


    }
}
