/*
 * Binds expected receivable entries to rows showing the contract year, the expected receivable
 * date formatted by `DateUtils`, and the receivable amount; a null amount shows empty text.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractReceivavableList;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class ContractReceivableListAdapter extends BaseQuickAdapter<ContractReceivavableList.ContentDTO, BaseViewHolder> {
    private Context context;

    public ContractReceivableListAdapter(int layoutResId, List<ContractReceivavableList.ContentDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractReceivavableList.ContentDTO item) {
        // Concatenating with "" turns the year into a String, so the `CharSequence` overload of
        // `setText` is used rather than the one that takes a string resource id.
        helper.setText(R.id.tv_receivable_year, "" + item.getContractYear());
        helper.setText(R.id.tv_receivable_date,DateUtils.getDateToStringyyMMdd(item.getExpectReceivableTime()));
        // Trailing zeros are stripped in plain notation, e.g. 8.000 shows "8".
        helper.setText(R.id.tv_receivable_receipt, item.getReceivableAmount() !=null ?
                item.getReceivableAmount().stripTrailingZeros().toPlainString() : "");
    }



}
