/*
 * Binds business opportunity entries to list rows. Each row shows a CompletedView whose progress
 * is set from the win rate, the business and customer names, the current stage name, and the last
 * follow-up date. Child clicks on lin_business go to the owning screen's listener.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultBusinessListBean;
import com.calretro.cloud.ui.CompletedView;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class SaleBusinessListAdapter extends BaseQuickAdapter<ResultBusinessListBean.ContentDTO.DataDTO, BaseViewHolder> {

    private Context context;

    public SaleBusinessListAdapter(int layoutResId, List<ResultBusinessListBean.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultBusinessListBean.ContentDTO.DataDTO item) {

        CompletedView completedView = helper.getView(R.id.tasks_view);
        // The win rate is passed to setProgress as is, with no scaling or clamping.
        completedView.setProgress(item.getWinRate());
        helper.setText(R.id.tv_business_name, item.getBusinessName() );
        helper.setText(R.id.tv_business_hospital, item.getCustomerName() );
        helper.setText(R.id.tv_business_stage, item.getStepName() );

        // A null follow-up time clears the text. Otherwise the date from
        // DateUtils.getDateToStringyyMMdd is followed by a space and a fixed suffix.
        helper.setText(R.id.tv_business_time, item.getLastFollowTime() == null ? "" : DateUtils.getDateToStringyyMMdd(item.getLastFollowTime()) + " 跟进");

        helper.addOnClickListener(R.id.lin_business);

    }
}
