/*
 * Binds each sales-board entry into a card. The card shows the entry's title, its target and
 * received amounts as plain numbers, and a circular progress bar set from its rate. Each of the
 * first four positions gets its own gradient background. A tap on the card reaches the host
 * through the adapter's child-click listener. The stored context is used only to load those
 * backgrounds.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.SaleBoardVo;
import com.calretro.cloud.ui.progress.BlueCircleProgress;

import java.util.List;

public class SaleStatisticsAdapter extends BaseQuickAdapter<SaleBoardVo.ContentDTO.SellVODTO, BaseViewHolder> {
    private Context context;

    public SaleStatisticsAdapter(int layoutResId, List<SaleBoardVo.ContentDTO.SellVODTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SaleBoardVo.ContentDTO.SellVODTO item) {
        BlueCircleProgress progress = helper.getView(R.id.progress);
        LinearLayout linbg = helper.getView(R.id.lin_bg);
        helper.setText(R.id.tv_amount_title, "到款金额");
        helper.setText(R.id.tv_title, item.getTitle());
        // Trailing zeros and exponent form are removed, so 1200.00 shows as "1200" and 12.50 as
        // "12.5"; a null amount shows "0".
        helper.setText(R.id.tv_target, item.getTargetAmount() == null ? "0" : item.getTargetAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_receipt, item.getReceiptAmount() == null ? "0" : item.getReceiptAmount().stripTrailingZeros().toPlainString());
        // The rate becomes a percentage and the int cast truncates it, so a fractional rate of
        // 0.756 sets 75.
        progress.SetCurrent((int) (item.getRate() * 100));
        // Only positions 0 to 3 are matched; a card at any later position keeps the background it
        // already has.
        switch (helper.getLayoutPosition()) {
            case 0:
                linbg.setBackground(context.getResources().getDrawable(R.drawable.gradient_blue_shape_r8));
                break;
            case 1:
                linbg.setBackground(context.getResources().getDrawable(R.drawable.gradient_purple_shape_r8));
                break;
            case 2:
                linbg.setBackground(context.getResources().getDrawable(R.drawable.gradient_yellow_shape_r8));
                break;
            case 3:
                linbg.setBackground(context.getResources().getDrawable(R.drawable.gradient_cyan_shape_r8));
                break;
        }
        helper.addOnClickListener(R.id.lin_bg);
    }
}
