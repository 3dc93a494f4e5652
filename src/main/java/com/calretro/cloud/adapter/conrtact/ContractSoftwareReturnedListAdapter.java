/*
 * Binds software-contract receipt entries to rows showing the year, the expected receivable date,
 * and the receivable, received, pending and bad-debt amounts. Every value is null-checked: a null
 * shows an empty string, and amounts drop trailing zeros in plain notation.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractReceiptSoftWareListVo;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class ContractSoftwareReturnedListAdapter extends BaseQuickAdapter<ContractReceiptSoftWareListVo.ContentDTO, BaseViewHolder> {
    private Context context;

    public ContractSoftwareReturnedListAdapter(int layoutResId, List<ContractReceiptSoftWareListVo.ContentDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractReceiptSoftWareListVo.ContentDTO item) {
        // Concatenating with "" passes a String, so `setText` treats the year as text rather than
        // as a string resource id.
        helper.setText(R.id.tv_software_year, "" + item.getContractYear());
        // The date is null-checked before `DateUtils` formats it, giving an empty cell instead of
        // passing null on.
        helper.setText(R.id.tv_software_date,item.getExpectReceivableTime() == null ? "" :  DateUtils.getDateToStringyyMMdd(item.getExpectReceivableTime()));
        // The four amount cells share one rule, e.g. 3.500 shows "3.5" and 200.00 shows "200".
        helper.setText(R.id.tv_software_receivable,item.getReceivableAmount() == null ? "" : item.getReceivableAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_software_receipt,item.getReceiptAmount() == null ? "" : item.getReceiptAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_software_padding,item.getPaddingReceiptAmount() == null ? "" : item.getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_software_badDebt,item.getBadDebtAmount() !=null ?
                item.getBadDebtAmount().stripTrailingZeros().toPlainString() : "");
    }



}
