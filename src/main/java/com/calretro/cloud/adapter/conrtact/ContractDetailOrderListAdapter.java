/*
 * Binds each order linked to a contract. A row shows the order number, a sale-type label, a
 * coloured status label with a matching strip on its left edge, the warehouse, the quantities and
 * the sale amount. Sale-type codes 1 to 3 and status codes 1 to 7 each map to a fixed label; any
 * other code leaves those views unchanged. Taps on the order row reach the host through the
 * adapter's child-click listener.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractDetailVo;

import java.util.List;

public class ContractDetailOrderListAdapter extends BaseQuickAdapter<ContractDetailVo.ContentDTO.OrderDTO, BaseViewHolder> {
    private Context context;

    public ContractDetailOrderListAdapter(int layoutResId, List<ContractDetailVo.ContentDTO.OrderDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDetailVo.ContentDTO.OrderDTO item) {
        helper.setText(R.id.tv_order_num, item.getOrderNo());
        // Only codes 1, 2 and 3 set the label; for any other code tv_type keeps whatever text it
        // already had.
        switch (item.getSellType()) {
            case 1:
                helper.setText(R.id.tv_type, "普耗");
                break;
            case 2:
                helper.setText(R.id.tv_type, "寄销");
                break;
            case 3:
                helper.setText(R.id.tv_type, "跟台");
                break;
            default:
                break;
        }
        // Each status sets three things together: the label text, the text colour and the left
        // strip drawable. Statuses 3 and 4 share the blue pair and 5 and 6 share red; 1 uses gray,
        // 2 orange and 7 green.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_order_status, "待提交");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.order_text_gray));
                // Colours are loaded through the stored context and drawables through the base
                // adapter's mContext; here both are used only to load resources.
                helper.getView(R.id.view_left).setBackground(mContext.getResources().getDrawable(R.drawable.order_gray_left_r8));

                break;
            case 2:
                helper.setText(R.id.tv_order_status, "审批中");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.order_text_orange));
                helper.getView(R.id.view_left).setBackground(mContext.getResources().getDrawable(R.drawable.order_orange_left_r8));
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "待出库");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.button_end));
                helper.getView(R.id.view_left).setBackground(mContext.getResources().getDrawable(R.drawable.order_blue_left_r8));
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "部分出库");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.button_end));
                helper.getView(R.id.view_left).setBackground(mContext.getResources().getDrawable(R.drawable.order_blue_left_r8));
                break;
            case 5:
                helper.setText(R.id.tv_order_status, "已终止");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.order_text_red));
                helper.getView(R.id.view_left).setBackground(mContext.getResources().getDrawable(R.drawable.order_red_left_r8));
                break;
            case 6:
                helper.setText(R.id.tv_order_status, "已作废");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.order_text_red));
                helper.getView(R.id.view_left).setBackground(mContext.getResources().getDrawable(R.drawable.order_red_left_r8));
                break;
            case 7:
                helper.setText(R.id.tv_order_status, "已完成");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.order_text_green));
                helper.getView(R.id.view_left).setBackground(mContext.getResources().getDrawable(R.drawable.order_green_left_r8));
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_order_warehouse, item.getWarehouseName());
        // The total quantity is followed by the shipped and unshipped counts in brackets. For
        // example, 10, 6 and 4 give "10(已发 6,  未发 4)". Each count is printed as given and none is
        // computed from the others.
        helper.setText(R.id.tv_order_amount, item.getSellQty() + "(已发 " + item.getStockoutQty() + ",  未发 " + item.getUnOutQty() + ")");
        // A null sale amount leaves the field empty; otherwise 2500.50 shows as "2500.5".
        helper.setText(R.id.tv_order_price, item.getSellAmount() == null ? "" : item.getSellAmount().stripTrailingZeros().toPlainString());
        // Only the whole order row is registered, so it is the only part of the row that reports
        // taps.
        helper.addOnClickListener(R.id.lin_order);
    }
}
