/*
 * Shows one tab per quotation round, titled with its one-based order, with an indicator under each
 * round whose check flag is set. Taps on a tab are reported to the owner's item-child click
 * listener.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.SupplierTenderDetailsVo;

import java.util.List;

/**
 * <p>
 * 报价 列表
 */
public class ProjectDetailsTopListAdapter extends BaseQuickAdapter<SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO, BaseViewHolder> {

    private Context context;

    public ProjectDetailsTopListAdapter(int layoutResId, List<SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO item) {

        // Example: layout position 0 is titled as the 1st quotation round.
        helper.setText(R.id.tv_top_title, "第" + (helper.getLayoutPosition() + 1) + "次报价");

        // INVISIBLE rather than GONE keeps every tab the same height whether checked or not.
        if (item.isCheck()) {
            helper.getView(R.id.iv_bottom).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_bottom).setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(R.id.lin_details_top);
    }
}
