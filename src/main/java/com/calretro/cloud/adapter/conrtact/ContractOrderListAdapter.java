/*
 * Binds order records to list rows: order number, sale type label, status label with matching text
 * colour and left-edge drawable, warehouse, a quantity summary and the sell amount. Status colours
 * group by outcome: gray for 1, orange for 2, blue for 3 and 4, red for 5 and 6, green for 7. Text
 * colours are resolved through the constructor's context and drawables through the base adapter's
 * `mContext`. Only the delete icon is registered for child clicks.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderPageVo;

import java.util.List;

public class ContractOrderListAdapter extends BaseQuickAdapter<OrderPageVo.ContentDTO.DataDTO, BaseViewHolder> {
    private Context context;

    public ContractOrderListAdapter(int layoutResId, List<OrderPageVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPageVo.ContentDTO.DataDTO item) {
        helper.setText(R.id.tv_order_num, item.getOrderNo());
        // Sale types 1 to 3 set a label. There is no default branch, so any other value sets
        // nothing on the type view.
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
        }
        // Each status case sets three things together (text, text colour, left-edge drawable), so
        // a new status needs all three. Values outside 1 to 7 set none of them.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_order_status, "待提交");
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.order_text_gray));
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
        }
        helper.setText(R.id.tv_order_warehouse, item.getWarehouseName());
        // Sold, shipped and unshipped quantities are combined into one line, e.g. 10, 4 and 6 give
        // "10(已发 4,  未发 6)".
        helper.setText(R.id.tv_order_amount, item.getSellQty() + "(已发 " + item.getStockoutQty() + ",  未发 " + item.getUnOutQty() + ")");
        // Trailing zeros are stripped, and `toPlainString` avoids scientific notation, e.g. 250.00
        // shows "250". A null amount shows an empty string.
        helper.setText(R.id.tv_order_price, item.getSellAmount() == null ? "" : item.getSellAmount().stripTrailingZeros().toPlainString());
        helper.addOnClickListener(R.id.iv_delete);
    }
}
