/*
 * Renders order page entries as rows through BaseQuickAdapter's convert hook. Each row shows an
 * icon chosen from the customer org type, a count line of categories and quantity, the
 * organisation name, the creation date and the amount. It also shows a sell-type tag and a status
 * tag. Child clicks are registered on both lin_home_order and lin_order, so the owning screen's
 * listener can receive either view id.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.utils.DateUtil;

import java.util.List;

public class OperationOrderAdapter extends BaseQuickAdapter<OrderPageVo.ContentDTO.DataDTO, BaseViewHolder> {

    private Context context;

    public OperationOrderAdapter(int layoutResId, List<OrderPageVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPageVo.ContentDTO.DataDTO data) {
        ImageView imageView=helper.getView(R.id.iv_home_order);
        // Org type 4 selects the hospital icon, and every other value the company icon.
        if(data.getCustomerOrgType()==4){
            imageView.setImageResource(R.mipmap.ebei_home_order_hospital);
        }else{
            imageView.setImageResource(R.mipmap.ebei_home_order_company);
        }
        // Places the category count and the quantity between fixed words. With 3 categories and 12
        // items, the line reads prefix, 3, middle word, 12, suffix.
        helper.setText(R.id.tv_order_count,"共"+data.getSellCategory()+"种"+data.getSellQty()+"件");
        helper.setText(R.id.tv_order_hospital,data.getCustomerOrgName());
        // DateUtil.getDateYmd turns the creation time into a year-month-day string.
        helper.setText(R.id.tv_home_order_time, DateUtil.getDateYmd(data.getCreatedAt()) );
        // Trailing decimal zeros are removed without exponent form, so 250.00 shows as 250 and
        // 18.60 as 18.6.
        helper.setText(R.id.tv_order_monry, data.getSellAmount().stripTrailingZeros().toPlainString() );
        helper.addOnClickListener(R.id.lin_home_order);
        // Type 1 gets green text and a green background. Types 2 and 3 share blue styling and
        // differ only in label. Any other value leaves the tag unchanged.
        switch (data.getSellType()){
            case 1:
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
        // Statuses 1 to 7 each set a label. Status 1 is styled ebei333, 2 orange, 3 to 6 blue and
        // 7 green. An unmatched status leaves the view unchanged.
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
        // This id and lin_home_order both report through the same child-click listener, told apart
        // by view id.
        helper.addOnClickListener(R.id.lin_order);

    }
}
