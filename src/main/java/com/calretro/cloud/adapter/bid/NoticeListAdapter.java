/*
 * Binds one notice per row: an applied badge, the first rejection reason and time for modified
 * notices, the application period, title, organization and publish time. The application-time row
 * is hidden for notices of type 2. Taps on the whole card are reported as a child click.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.NoticeListVo;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

/**
 * <p>
 * 公告 列表
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListVo.ContentDTO.DataDTO, BaseViewHolder> {
    public void setWaitEdit(boolean waitEdit) {
        isWaitEdit = waitEdit;
    }

    private boolean isWaitEdit;
    private Context context;

    public NoticeListAdapter(int layoutResId, List<NoticeListVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, NoticeListVo.ContentDTO.DataDTO item) {
       // 是否已报名
        if (item.isHasApply()) {
            // INVISIBLE keeps the badge's space, so rows line up whether or not the notice has an
            // application.
            helper.getView(R.id.iv_notice_ybm).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_notice_ybm).setVisibility(View.INVISIBLE);
        }


        if (item.isModified()) {
            helper.getView(R.id.tv_refuse_reason).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_refuse_time).setVisibility(View.VISIBLE);
            String rejectReason = item.getRejectReason();
            String rejectTime = item.getRejectTime();
            // Cleared first so a recycled row never shows the previous notice's text when a field
            // here is empty.
            helper.setText(R.id.tv_refuse_reason, "");
            helper.setText(R.id.tv_refuse_time, "");
            if (!TextUtils.isEmpty(rejectReason)) {
                // Only the first comma-separated entry is shown: "late,wrong" shows "late". The
                // length check covers a string of only commas, which splits to an empty array.
                String[] reasons = rejectReason.split(",");
                if (reasons.length > 0) {
                    helper.setText(R.id.tv_refuse_reason, "驳回原因：" + reasons[0]);
                }
            }
            if (!TextUtils.isEmpty(rejectTime)) {
                String[] times = rejectTime.split(",");
                if (times.length > 0) {
                    helper.setText(R.id.tv_refuse_time, "驳回时间：" + times[0] );
                }
            }
            helper.setVisible(R.id.iv_notice_change, true);
        } else {
            helper.getView(R.id.tv_refuse_reason).setVisibility(View.GONE);
            helper.getView(R.id.tv_refuse_time).setVisibility(View.GONE);
            helper.setVisible(R.id.iv_notice_change, false);
        }

        // Both ends are formatted by DateUtils.getDate4TimeStr and joined with "~" after the
        // label.
        helper.setText(R.id.tv_time, "报名时间：" + DateUtils.getDate4TimeStr(item.getStartTime())
                + "~" + DateUtils.getDate4TimeStr(item.getEndTime()));

        helper.setText(R.id.tv_title, item.getNoticeName());
        helper.setText(R.id.tv_hospital_name, item.getOrganizationName());
        helper.setText(R.id.tv_start_end_time, item.getPublishTime());


        // Type 2 hides the application-time row; every other type shows it.
        if (item.getType() == 2) {
            helper.setVisible(R.id.ll_apply_notice_time, false);
        } else {
            helper.setVisible(R.id.ll_apply_notice_time, true);
        }


        // Reports taps on the card container to the owner's item-child click listener.
        helper.addOnClickListener(R.id.lin_notice);
    }
}
