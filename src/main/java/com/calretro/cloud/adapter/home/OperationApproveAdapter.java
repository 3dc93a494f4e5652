/*
 * Binds workflow approval entries to list rows. Each row shows a submitter line built from a fixed
 * prefix and the sponsor name, the formatted sponsor time, and an approval-type label chosen from
 * the process type code. lin_approve is registered for child clicks, which the owning screen
 * handles.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.workflow.WorkflowPageVo;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class OperationApproveAdapter extends BaseQuickAdapter<WorkflowPageVo.ContentDTO.DataDTO, BaseViewHolder> {

    private Context context;

    public OperationApproveAdapter(int layoutResId, List<WorkflowPageVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkflowPageVo.ContentDTO.DataDTO item) {
        helper.setText(R.id.tv_approve_submitter, "提交人  "+item.getSponsorName());
        // A null sponsor time sets an empty string, which clears any time left on a recycled row.
        helper.setText(R.id.tv_approve_time, item.getSponsorTime() != null ? DateUtils.getDateToStringyyMMddHHmm(item.getSponsorTime()):"");
        // Codes 32, 34, 36, 37 and 49 each map to a fixed label. Any other code sets an empty
        // label, so no recycled text is left behind. The default case is last and needs no break.
        switch (item.getProcessType()){
            case 32:
                helper.setText(R.id.tv_approve_type, "采购审批");
                break;
            case 34:
                helper.setText(R.id.tv_approve_type, "采退审批");
                break;
            case 36:
                helper.setText(R.id.tv_approve_type, "销售审批");
                break;
            case 37:
                helper.setText(R.id.tv_approve_type, "销退审批");
                break;
            case 49:
                helper.setText(R.id.tv_approve_type, "库存调拨审批");
                break;
            default:
                helper.setText(R.id.tv_approve_type, "");

        }
        
        helper.addOnClickListener(R.id.lin_approve);

    }
}
