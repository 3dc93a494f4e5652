/*
 * Binds contract income cards to rows. Each card shows a title, target and contract amounts, a
 * circular progress percent and a gradient background chosen by position. Taps on lin_bg are
 * delivered as child clicks.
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

public class ContractStatisticsAdapter extends BaseQuickAdapter<SaleBoardVo.ContentDTO.IncomeVODTO, BaseViewHolder> {
    private Context context;

    public ContractStatisticsAdapter(int layoutResId, List<SaleBoardVo.ContentDTO.IncomeVODTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleBoardVo.ContentDTO.IncomeVODTO item) {

        BlueCircleProgress progress = helper.getView(R.id.progress);


        LinearLayout lin_bg = helper.getView(R.id.lin_bg);
        // The amount heading is set on every bind, so the text the layout holds there is always
        // replaced.
        helper.setText(R.id.tv_amount_title, "合同金额");
        helper.setText(R.id.tv_title, item.getTitle());
        // Null amounts show 0. Otherwise stripTrailingZeros with toPlainString turns 1200.00 into
        // 1200, not the 1.2E+3 that toString would give.
        helper.setText(R.id.tv_target, item.getTargetAmount() == null ? "0" : item.getTargetAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_receipt, item.getContractAmount() != null ? item.getContractAmount().stripTrailingZeros().toPlainString() : "0");

        // The rate times 100 is truncated by the cast, so 0.834 shows as 83 percent.
        progress.SetCurrent((int) (item.getRate() * 100));

        int position = helper.getLayoutPosition();

        // Only the first four positions get a gradient. Later rows keep whatever background their
        // view already had.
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
