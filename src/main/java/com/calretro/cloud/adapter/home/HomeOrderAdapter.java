/*
 * Renders sales order summaries as list rows through BaseQuickAdapter's convert hook. The base
 * adapter calls convert for each item that is shown, with a possibly recycled holder. Each row
 * gets an icon chosen from the customer org type, the organisation name, the creation date and the
 * amount. It also gets two tags, one styled from the sell type and one from the order status.
 * lin_home_order is registered for child clicks, so taps reach whatever item-child listener the
 * owning screen attaches.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.HomeListVo;
import com.calretro.cloud.utils.DateUtil;

import java.util.List;

public class HomeOrderAdapter extends BaseQuickAdapter<HomeListVo.ContentDTO.SellOrderInfosDTO, BaseViewHolder> {

    private Context context;

    public HomeOrderAdapter(int layoutResId, List<HomeListVo.ContentDTO.SellOrderInfosDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListVo.ContentDTO.SellOrderInfosDTO data) {
        ImageView imageView=helper.getView(R.id.iv_home_order);
        // Type 4 selects the hospital icon. Every other value, unknown ones included, selects the
        // company icon.
        if(data.getCustomerOrgType()==4){
            imageView.setImageResource(R.mipmap.ebei_home_order_hospital);
        }else{
            imageView.setImageResource(R.mipmap.ebei_home_order_company);
        }
        helper.setText(R.id.tv_order_hospital,data.getCustomerOrgName());
        // DateUtil.getDateYmd formats the creation time as a year-month-day string.
        helper.setText(R.id.tv_home_order_time, DateUtil.getDateYmd(data.getCreatedAt()) );
        // stripTrailingZeros drops trailing decimal zeros, and toPlainString avoids exponent form.
        // 120.50 shows as 120.5, and 100.00 shows as 100 rather than 1E+2.
        helper.setText(R.id.tv_order_monry, data.getSellAmount().stripTrailingZeros().toPlainString() );
        // Sell type 1 gets green text and a green background. Types 2 and 3 share the blue text
        // colour and background and differ only in label. Any other value matches no case and
        // leaves the tag unchanged.
        switch (data.getSellType()){
            case 1:
                // setText returns the helper, so setTextColor chains onto the same view id.
                helper.setText(R.id.tv_order_type,"普耗").setTextColor(R.id.tv_order_type,mContext.getResources().getColor(R.color.order_text_green));
                helper.getView(R.id.tv_order_type).setBackground(mContext.getResources().getDrawable(R.drawable.order_green_shape_r2));
                break;
            case 2:
                helper.setText(R.id.tv_order_type,"寄售").setTextColor(R.id.tv_order_type,mContext.getResources().getColor(R.color.home_rb_color));
                helper.getView(R.id.tv_order_type).setBackground(mContext.getResources().getDrawable(R.drawable.order_blue_shape_r2));
                break;
            case 3:
                helper.setText(R.id.tv_order_type,"跟台").setTextColor(R.id.tv_order_type,mContext.getResources().getColor(R.color.home_rb_color));
                helper.getView(R.id.tv_order_type).setBackground(mContext.getResources().getDrawable(R.drawable.order_blue_shape_r2));
                break;
        }
        // Statuses 1 to 7 each set a label. Status 1 uses the ebei333 colour, 2 orange, 3 to 6
        // blue and 7 green. Any other status leaves the status view unchanged.
        switch (data.getStatus()){
            case 1:
                helper.setText(R.id.tv_order_status,"待提交");
                helper.setTextColor(R.id.tv_order_status,mContext.getResources().getColor(R.color.ebei333));
                break;
            case 2:
                helper.setText(R.id.tv_order_status,"审批中");
                helper.setTextColor(R.id.tv_order_status,mContext.getResources().getColor(R.color.order_right_orange));
                break;
            case 3:
                helper.setText(R.id.tv_order_status,"待出库");
                helper.setTextColor(R.id.tv_order_status,mContext.getResources().getColor(R.color.order_right_blue));
                break;
            case 4:
                helper.setText(R.id.tv_order_status,"部分出库");
                helper.setTextColor(R.id.tv_order_status,mContext.getResources().getColor(R.color.order_right_blue));
                break;
            case 5:
                helper.setText(R.id.tv_order_status,"已终止");
                helper.setTextColor(R.id.tv_order_status,mContext.getResources().getColor(R.color.order_right_blue));
                break;
            case 6:
                helper.setText(R.id.tv_order_status,"已作废");
                helper.setTextColor(R.id.tv_order_status,mContext.getResources().getColor(R.color.order_right_blue));
                break;
            case 7:
                helper.setText(R.id.tv_order_status,"已完成");
                helper.setTextColor(R.id.tv_order_status,mContext.getResources().getColor(R.color.order_right_green));
                break;
            default:
                break;
        }
        helper.addOnClickListener(R.id.lin_home_order);

    }
}
