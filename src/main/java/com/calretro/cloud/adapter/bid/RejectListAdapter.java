/*
 * Shows rejection entries, which NoticeApplyRecordListAdapter builds from paired reason and time
 * strings, one labeled reason and time per row, with no click handling.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.RejectBean;

import java.util.List;

/**
 * <p>
 * 驳回记录 列表
 */
public class RejectListAdapter extends BaseQuickAdapter<RejectBean, BaseViewHolder> {

    private Context context;

    public RejectListAdapter(int layoutResId, List<RejectBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RejectBean item) {
        // Each value is appended as it is after its label prefix.
        helper.setText(R.id.tv_reject_reson, "驳回原因：" + item.getRejectReason());
        helper.setText(R.id.tv_reject_time, "驳回时间：" + item.getRejectTime());

    }
}
