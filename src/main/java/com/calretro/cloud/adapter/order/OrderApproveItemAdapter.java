/*
 * Renders the tasks of one approval step, one row per assignee, and is the nested adapter
 * OrderApproveAdapter creates for each step. Each bind picks a status icon and a status suffix for
 * the assignee name. It then fills the time and either shows the remark or hides its block. The
 * task list is held by reference and can be swapped through setData, which redraws every row.
 */
package com.calretro.cloud.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderProcessVo;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class OrderApproveItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Tasks shown as rows; a null list gives zero rows.
     */
    List<OrderProcessVo.ContentDTO.ProgressListDTO.TasksDTO> informBeanList ;
    OnclickMessageSystem onclickMessageSystem;

    public OrderApproveItemAdapter(List<OrderProcessVo.ContentDTO.ProgressListDTO.TasksDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    public void setData(List<OrderProcessVo.ContentDTO.ProgressListDTO.TasksDTO> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_workflow_item_recycle,viewGroup,false);
        RoomViewHolder mapViewHolder = new RoomViewHolder(view);
        return mapViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RoomViewHolder roomViewHolder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            OrderProcessVo.ContentDTO.ProgressListDTO.TasksDTO bean =informBeanList.get(position);
            // A null status is shown with the waiting icon and the "(未处理)" suffix, the same icon
            // status 2 uses.
            if(bean.getStatus() == null){
                roomViewHolder.IvApproveLeft.setImageResource(R.mipmap.ebei_approve_wating);
                roomViewHolder.tvApproveName.setText(bean.getAssigneeName()+" (未处理)");
            }else{
                // Status 1 hides the icon and the remark block and shows the bare name. Statuses 2
                // to 5 each set an icon and a suffix, with 4 and 5 sharing the failed icon. Other
                // values set neither icon nor name in this bind.
                switch (bean.getStatus()){
                    case 1:
                        roomViewHolder.IvApproveLeft.setVisibility(View.GONE);
                        roomViewHolder.linRemark.setVisibility(View.GONE);
                        roomViewHolder.tvApproveName.setText(bean.getAssigneeName());
                        break;
                    case 2:
                        roomViewHolder.IvApproveLeft.setImageResource(R.mipmap.ebei_approve_wating);
                        roomViewHolder.tvApproveName.setText(bean.getAssigneeName()+" (待审核)");
                        break;
                    case 3:
                        roomViewHolder.IvApproveLeft.setImageResource(R.mipmap.ebei_approve_success);
                        roomViewHolder.tvApproveName.setText(bean.getAssigneeName()+" (已通过)");
                        break;
                    case 4:
                        roomViewHolder.IvApproveLeft.setImageResource(R.mipmap.ebei_approve_failed);
                        roomViewHolder.tvApproveName.setText(bean.getAssigneeName()+" (驳回)");
                        break;
                    case 5:
                        roomViewHolder.IvApproveLeft.setImageResource(R.mipmap.ebei_approve_failed);
                        roomViewHolder.tvApproveName.setText(bean.getAssigneeName()+" (撤回)");
                        break;
                }
            }
            // A null add time shows "-"; otherwise DateUtils formats it.
            roomViewHolder.tvApproveTime.setText(bean.getAddTime()==null?"-" :DateUtils.getDateToStringyyMMddHHmm(bean.getAddTime()));
            // Runs after the status switch, so for status 1 the remark block stays hidden even
            // when a remark exists, since only its text is set here.
            if(!TextUtils.isEmpty(bean.getRemark())){
                roomViewHolder.tvApproveRemark.setText(bean.getRemark());
            }else{
                roomViewHolder.linRemark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero, so RecyclerView never asks this adapter to bind a row for it.
        if (informBeanList!= null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }
    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    /**
     * Holds the row's icon, name, time, remark text and remark container, found once when the row
     * is inflated.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private TextView tvApproveName;
        private ImageView IvApproveLeft;
        private TextView tvApproveTime;
        private LinearLayout linRemark;
        private TextView tvApproveRemark;
        public RoomViewHolder(View itemView) {
            super(itemView);
            IvApproveLeft=(ImageView)itemView.findViewById(R.id.iv_approve_left);
            tvApproveName=(TextView) itemView.findViewById(R.id.tv_approve_name);
            tvApproveTime=(TextView) itemView.findViewById(R.id.tv_approve_time);
            linRemark=(LinearLayout) itemView.findViewById(R.id.lin_remark);
            tvApproveRemark=(TextView) itemView.findViewById(R.id.tv_approve_remark);
        }
    }
}
