/*
 * Binds one receipt row per contract month. Each row shows the month with a fixed suffix and the
 * receivable, received, outstanding and bad-debt amounts as plain numbers. A null amount leaves
 * its field empty, where the sales-board adapters show "0".
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractReceiptServiceListVo;

import java.util.List;

public class ContracOperationListAdapter extends BaseQuickAdapter<ContractReceiptServiceListVo.ContentDTO.ReceiptListDTO, BaseViewHolder> {
    private Context context;

    public ContracOperationListAdapter(int layoutResId, List<ContractReceiptServiceListVo.ContentDTO.ReceiptListDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractReceiptServiceListVo.ContentDTO.ReceiptListDTO item) {
        helper.setText(R.id.tv_service_month, item.getContractMonth() + "月份");
        // stripTrailingZeros followed by toPlainString turns 3000.00 into "3000" rather than
        // "3E+3".
        helper.setText(R.id.tv_service_receivable, item.getReceivableAmount() == null ? "" : item.getReceivableAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_service_receive, item.getReceiptAmount() == null ? "" : item.getReceiptAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_service_residue, item.getPaddingReceiptAmount() == null ? "" : item.getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_service_baddebt, item.getBadDebtAmount() == null ? "" : item.getBadDebtAmount().stripTrailingZeros().toPlainString());
        // The receipt rate is shown as it is, through string concatenation, with no scaling or
        // rounding.
        helper.setText(R.id.tv_service_rate, item.getReceiptRate() + "");
    }
}
