/*
 * Binds contract detail results to cards. Each card shows a title, target and contract amounts, a
 * circular progress percent and a gradient background chosen by position. Taps on lin_bg are
 * delivered as child clicks so the host can act on the tapped result.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.calretro.cloud.ui.progress.BlueCircleProgress;

import java.util.List;

public class ContractStatisticsDetailAdapter extends BaseQuickAdapter<ReceiptSellDetailVo.ContentDTO.ResultListDTO, BaseViewHolder> {
    private Context context;

    public ContractStatisticsDetailAdapter(int layoutResId, List<ReceiptSellDetailVo.ContentDTO.ResultListDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptSellDetailVo.ContentDTO.ResultListDTO item) {


        BlueCircleProgress progress = helper.getView(R.id.progress);


        LinearLayout lin_bg = helper.getView(R.id.lin_bg);
        helper.setText(R.id.tv_amount_title, "合同金额");
        helper.setText(R.id.tv_title, item.getTitle());
        // A null target or contract amount shows 0. A value of 50.50 shows as 50.5 after
        // stripTrailingZeros and toPlainString.
        helper.setText(R.id.tv_target, item.getTargetAmount() == null ? "0" : item.getTargetAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_receipt, item.getContractAmount() != null ? item.getContractAmount().stripTrailingZeros().toPlainString() : "0");

        // The rate is scaled to a percent and truncated: 1.25 gives 125, so the value passed to
        // SetCurrent is not limited to 100 here.
        progress.SetCurrent((int) (item.getRate() * 100));

        int position = helper.getLayoutPosition();

        // Positions 0 to 3 map in order to the four gradient drawables. Position 4 onward sets no
        // background.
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

        // Registering lin_bg lets the host's child-click listener tell which card was tapped.
        helper.addOnClickListener(R.id.lin_bg);
    }
}
