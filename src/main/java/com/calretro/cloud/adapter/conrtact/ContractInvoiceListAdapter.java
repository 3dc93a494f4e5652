/*
 * Binds invoice records to list rows: an invoice picture loaded through `GlideUtils` when a URL
 * exists, the invoice number, a date formatted by `DateUtils`, and the invoice and write-off
 * amounts in 万. Each row reports both taps and long presses on its container.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractInvoiceListVo;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class ContractInvoiceListAdapter extends BaseQuickAdapter<ContractInvoiceListVo.ContentDTO, BaseViewHolder> {
    private Context context;

    public ContractInvoiceListAdapter(int layoutResId, List<ContractInvoiceListVo.ContentDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractInvoiceListVo.ContentDTO item) {
        if (item.getInvoiceUrl() == null) {
            helper.getView(R.id.iv_invoice_pic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_invoice_pic).setVisibility(View.VISIBLE);
            GlideUtils.loadDefault3((ImageView) helper.getView(R.id.iv_invoice_pic), item.getInvoiceUrl());
        }
        helper.setText(R.id.tv_invoice_number, item.getInvoiceNo());
        helper.setText(R.id.tv_invoice_date, DateUtils.getDateToStringyyMMdd(item.getInvoiceTime()));
        // Trailing zeros are stripped and the result is written in plain notation, e.g. 12.50
        // gives "12.5万" and 100.00 gives "100万" rather than "1E+2万". A null amount shows "0" with
        // no unit.
        helper.setText(R.id.tv_invoice_price, item.getInvoiceAmount() == null ? "0" : item.getInvoiceAmount().stripTrailingZeros().toPlainString() + "万");
        helper.setText(R.id.tv_hexiao_price, item.getWriteOffAmount() != null ? item.getWriteOffAmount().stripTrailingZeros().toPlainString() + "万" : "0");
        helper.addOnClickListener(R.id.lin_invoice);
        // A long press on the same container is also registered, so callers can tell a tap from a
        // long press on one row.
        helper.addOnLongClickListener(R.id.lin_invoice);

    }
}
