/*
 * Binds customer organisation entries to list rows. Each row shows an icon, a type tag, the
 * organisation name and the latest follow-up date. Org type 4 gets the hospital icon and a tag
 * driven by an optional nature code; the tag is hidden when that code is null. Every other type
 * gets the company icon and a fixed green-styled tag. Child clicks on lin_customer reach the
 * owning screen.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerListBean;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class SaleCustomerListAdapter extends BaseQuickAdapter<ResultCustomerListBean.ContentDTO.DataDTO, BaseViewHolder> {

    private Context context;

    public SaleCustomerListAdapter(int layoutResId, List<ResultCustomerListBean.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultCustomerListBean.ContentDTO.DataDTO data) {

        ImageView imageView=helper.getView(R.id.iv_customer_left);
        TextView textView=helper.getView(R.id.tv_customer_type);

        // Both branches set the tag's visibility, so a hide from a recycled row does not carry
        // over to a row that needs the tag.
        if(data.getPartnerOrgType()==4){
            imageView.setImageResource(R.mipmap.ebei_home_order_hospital);
            // Checking for null first matters because switching on a null Integer would throw
            // during unboxing.
            if(data.getPartnerOrgNature()==null){
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
                // Nature 0 gets home_rb_color text on a green background, and 1 gets orange text
                // on an orange background. Any other non-null code keeps the tag visible but
                // leaves its text and style unchanged.
                switch (data.getPartnerOrgNature()){
                    case 0:
                        helper.setText(R.id.tv_customer_type, "公立").setTextColor(R.id.tv_customer_type, mContext.getResources().getColor(R.color.home_rb_color));
                        helper.getView(R.id.tv_customer_type).setBackground(mContext.getResources().getDrawable(R.drawable.order_green_shape_r2));
                        break;
                    case 1:
                        helper.setText(R.id.tv_customer_type, "民营").setTextColor(R.id.tv_customer_type, mContext.getResources().getColor(R.color.order_text_orange));
                        helper.getView(R.id.tv_customer_type).setBackground(mContext.getResources().getDrawable(R.drawable.order_orange_shape_r2));
                        break;
                }
            }

        }else{
            // Every non-type-4 row shows the tag, undoing a hide left by a recycled row.
            textView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ebei_home_order_company);
            helper.setText(R.id.tv_customer_type, "企业").setTextColor(R.id.tv_customer_type, mContext.getResources().getColor(R.color.order_text_green));
            helper.getView(R.id.tv_customer_type).setBackground(mContext.getResources().getDrawable(R.drawable.order_green_shape_r2));
        }
        helper.setText(R.id.tv_customer_name, data.getPartnerOrgName() );

        // A null follow-up time clears the text. Otherwise the formatted date is followed by a
        // space and a fixed suffix.
        helper.setText(R.id.tv_customer_time, data.getLatestFollowTime() == null ? "" : DateUtils.getDateToStringyyMMdd(data.getLatestFollowTime()) + " 跟进");

        helper.addOnClickListener(R.id.lin_customer);

        helper.addOnClickListener(R.id.lin_customer);

    }
}
