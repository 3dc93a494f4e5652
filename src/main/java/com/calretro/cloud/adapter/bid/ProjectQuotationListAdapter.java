/*
 * Lists quotation projects with organization name, project title and bid opening time, and reports
 * taps on the row container as child clicks.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.SupplierTenderListVo;

import java.util.List;

/**
 * <p>
 * 项目报价 列表
 */
public class ProjectQuotationListAdapter extends BaseQuickAdapter<SupplierTenderListVo.ContentDTO.DataDTO, BaseViewHolder> {

    private Context context;

    public ProjectQuotationListAdapter(int layoutResId, List<SupplierTenderListVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierTenderListVo.ContentDTO.DataDTO item) {
        // 医院名称、项目名称、开标时间
        helper.setText(R.id.tv_hospital_name, item.getOrganizationName());
        helper.setText(R.id.tv_project_name, "项目名称：" + item.getTitle());
        // A null or empty opening time leaves just the label rather than appending the text
        // "null".
        helper.setText(R.id.tv_bid_opening_time, "开标时间：" + (TextUtils.isEmpty(item.getOpenTime()) ? "" : item.getOpenTime()));

        // The row container reports taps to the owner's item-child click listener.
        helper.addOnClickListener(R.id.lin_project_quotation);
    }
}
