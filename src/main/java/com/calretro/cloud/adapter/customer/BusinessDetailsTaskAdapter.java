/*
 * Binds business task entries into rows through BaseQuickAdapter, whose convert is called for each
 * row with its item. A check image shows only when the item's finished value is non-zero, a marker
 * view shows only when its task type is non-zero, and the task name is set as text. The layout id
 * given to the constructor must contain the iv_task_plan, tv_task_xing and tv_task_name views.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;

import java.util.List;

public class BusinessDetailsTaskAdapter extends BaseQuickAdapter<ResultBusinessDetailsBean.ContentDTO.TaskList, BaseViewHolder> {

    Context context;

    public BusinessDetailsTaskAdapter(int layoutResId, List<ResultBusinessDetailsBean.ContentDTO.TaskList> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultBusinessDetailsBean.ContentDTO.TaskList item) {
        ImageView ivTaskPlan = helper.getView(R.id.iv_task_plan);
        // Both branches set visibility every time, so a recycled row never keeps the check or
        // marker from an earlier item.
        if (item.getFinished() == 0) {
            ivTaskPlan.setVisibility(View.GONE);
        } else {
            ivTaskPlan.setVisibility(View.VISIBLE);
            ivTaskPlan.setImageResource(R.mipmap.ebei_business_task_correct);
        }
        if (item.getTaskType() == 0) {
            helper.getView(R.id.tv_task_xing).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_task_xing).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_task_name, item.getTaskName());
    }
}
