/*
 * Binds one receivable contract row. It shows the contract, partner and signer names, three
 * amounts (receivable, received and pending) as plain numbers, a state label with a state-specific
 * colour, and a contract-type label. Amounts are rounded to two places before trailing zeros are
 * dropped, and null amounts show as 0. Taps on the contract area go through the base adapter's
 * child click mechanism, so the hosting screen decides what happens.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.ReceiptListVo;

import java.math.BigDecimal;
import java.util.List;

public class ReceivableBoardAdapter extends BaseQuickAdapter<ReceiptListVo.ContentDTO.DataDTO, BaseViewHolder> {

    private Context context;


    public ReceivableBoardAdapter(int layoutResId, List<ReceiptListVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptListVo.ContentDTO.DataDTO item) {
        helper.setText(R.id.tv_hospital_contract, item.getContractName());
        // setScale(2, HALF_UP) rounds before stripTrailingZeros trims, e.g. 1234.565 gives
        // 1234.57, 10.10 gives 10.1 and 20.00 gives 20. toPlainString keeps each result out of
        // scientific notation.
        helper.setText(R.id.tv_total_receivable, item.getReceivableAmount() == null ? "0" : item.getReceivableAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_total_receipt, item.getReceiptAmount() == null ? "0" : item.getReceiptAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_total_padding, item.getPaddingReceivableAmount() != null ? item.getPaddingReceivableAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() : "0");
        helper.setText(R.id.tv_hospital_name, item.getPartnerOrgName());
        helper.setText(R.id.tv_contract_signer, item.getSignerUserName());
        // Each known state sets both its label and its colour. The default only blanks the text,
        // so an unknown state keeps the colour the view last had.
        switch (item.getState()) {
            case 1:
                helper.setText(R.id.tv_state, "待提交").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.approve_details_green));
                break;
            case 2:
                helper.setText(R.id.tv_state, "待审批").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_right_orange));
                break;
            case 3:
                helper.setText(R.id.tv_state, "待生效").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_right_orange));
                break;
            case 4:
                helper.setText(R.id.tv_state, "合作中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.button_end));
                break;
            case 5:
                helper.setText(R.id.tv_state, "已到期").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_text_red));
                break;
            case 6:
                helper.setText(R.id.tv_state, "已归档").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.ebei666));
                break;
            default:
                helper.setText(R.id.tv_state, "");
                break;
        }
        // 合同类型 1 器械合同 2软件合同 3运营合同
        helper.getView(R.id.tv_contract_type).setVisibility(View.VISIBLE);
        // The label was made visible just above because the default case hides it. Without that
        // reset, a reused view hidden by an unknown type would stay hidden for a known one.
        switch (item.getContractType()) {
            case 1:
                helper.setText(R.id.tv_contract_type, "医疗器械");
                break;
            case 2:
                helper.setText(R.id.tv_contract_type, "软件合同");
                break;
            case 3:
                helper.setText(R.id.tv_contract_type, "运营服务");
                break;
            default:
                helper.getView(R.id.tv_contract_type).setVisibility(View.GONE);
                break;
        }
        // Taps on lin_contract reach the child click listener that the hosting screen sets.
        helper.addOnClickListener(R.id.lin_contract);
    }
}
