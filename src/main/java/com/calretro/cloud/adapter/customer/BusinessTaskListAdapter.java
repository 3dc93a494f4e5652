/*
 * Binds task rows for a BaseQuickAdapter list. Each TaskList item gets a checkbox mirroring its
 * finished flag, a marker shown for non-zero task types, its name, and a divider hidden on the
 * last row. Toggling the checkbox writes 1 or 0 back into the same item object, so the list passed
 * in holds the user's choices. The local data field is kept in step with setNewData so that the
 * last-row check uses the current list.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;

import java.util.List;

public class BusinessTaskListAdapter extends BaseQuickAdapter<ResultBusinessDetailsBean.ContentDTO.TaskList,BaseViewHolder> {

    Context context;
    List<ResultBusinessDetailsBean.ContentDTO.TaskList> data;

    public BusinessTaskListAdapter(int layoutResId,List<ResultBusinessDetailsBean.ContentDTO.TaskList> data, Context context) {
        super(layoutResId,data);
        this.data = data;
        this.context = context;
    }

    @Override
    public void setNewData(List<ResultBusinessDetailsBean.ContentDTO.TaskList> data) {
        // Stored before the superclass call so that convert, which compares positions against
        // data.size(), sees the new list.
        this.data = data;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultBusinessDetailsBean.ContentDTO.TaskList item) {

        CheckBox view = helper.getView(R.id.cb_task);
        // Detach the listener of a recycled view so it does not update the previous item
        view.setOnCheckedChangeListener(null);
        // Any finished value other than 0 counts as checked.
        if (item.getFinished() == 0){
            view.setChecked(false);
        }else{
            view.setChecked(true);
        }
        // The listener is attached only after the checked state is set, so binding itself never
        // rewrites finished.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setFinished(1);
                } else {
                    item.setFinished(0);
                }
            }
        });
        // taskType 0 hides tv_task_xing; any other value shows it.
        if (item.getTaskType() ==0){
            helper.getView(R.id.tv_task_xing).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_task_xing).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_task_name,item.getTaskName());
        // Hides the divider on the final row; with three tasks, only layout position 2 loses it.
        if (helper.getLayoutPosition() == data.size() -1){
            helper.getView(R.id.view_task).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view_task).setVisibility(View.VISIBLE);
        }

    }
}
