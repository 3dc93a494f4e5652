/*
 * Shows the product groups of a workflow detail, one AppSellOrderProductItemVOSDTO per row, each
 * with an address line and a nested list of its sell items drawn by WorkflowXsItemDetailsAdapter.
 * Whether a group's nested list is open is stored on the data item through isIsshow and setIsshow,
 * so the state survives view recycling. Tapping the toggle flips that flag and reports the
 * position to the registered OnclickMessageSystem.
 */
package com.calretro.cloud.adapter.workflow;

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
import com.calretro.cloud.model.workflow.WorkflowDetailsVo;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.List;

public class WorkflowXsDetailsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    List<WorkflowDetailsVo.AppSellOrderProductItemVOSDTO> informBeanList;

    public WorkflowXsDetailsAdapter(List<WorkflowDetailsVo.AppSellOrderProductItemVOSDTO> informBeanList, Context context) {
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list and redraws all rows, which also rebuilds every nested adapter.
     */
    public   void setData(List<WorkflowDetailsVo.AppSellOrderProductItemVOSDTO> informBeanList){
        this.informBeanList=informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_xs_workflow_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
        if (informBeanList == null || informBeanList.size() <= 0) {
            return;
        }
        WorkflowDetailsVo.AppSellOrderProductItemVOSDTO dataDTO = informBeanList.get(position);
        // A null or empty address shows a fixed placeholder text.
        roomViewHolder.tvAddress.setText(TextUtils.isEmpty(dataDTO.getAddressData()) ? "未填写" : dataDTO.getAddressData());
        // A new nested adapter is built on every bind from getSellItemList, so the nested rows
        // always belong to the group now bound to this recycled holder.
        WorkflowXsItemDetailsAdapter itemDetailsAdapter = new WorkflowXsItemDetailsAdapter(dataDTO.getSellItemList(),
                mContext);
        // The holder's RecyclerView is prepared by RecyclerUtil.getRecyclerVerticalNoScroll, and
        // the view it returns receives the adapter and the visibility set below.
        RecyclerView recyclerVertical = RecyclerUtil.getRecyclerVerticalNoScroll(roomViewHolder.rvXsApprove, mContext);
        recyclerVertical.setAdapter(itemDetailsAdapter);
        // An open group shows the nested list with the collapse text and icon; a closed group
        // hides it with GONE and shows the expand text and icon.
        if (dataDTO.isIsshow()) {
            recyclerVertical.setVisibility(View.VISIBLE);
            roomViewHolder.tvItemZk.setText("收起");
            roomViewHolder.ivItemZk.setImageResource(R.mipmap.ebei_order_detail_sq);
        } else {
            roomViewHolder.tvItemZk.setText("展开");
            roomViewHolder.ivItemZk.setImageResource(R.mipmap.ebei_order_detail_zk);
            recyclerVertical.setVisibility(View.GONE);
        }
        roomViewHolder.linItemZk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag on the data item changes here. Nothing in this adapter rebinds the
                // row, so the new state shows on its next bind.
                if(dataDTO.isIsshow()){
                    dataDTO.setIsshow(false);
                }else {
                    dataDTO.setIsshow(true);
                }
                onclickMessageSystem.OnClick( position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return informBeanList != null ? informBeanList.size() : 0;
    }

    //自定义接口
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    OnclickMessageSystem onclickMessageSystem;
    public void setMessageListener( OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    //内部viewHolder类
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddress, tvItemZk;
        private LinearLayout linItemZk;
        private RecyclerView rvXsApprove;
        private ImageView ivItemZk;

        public RoomViewHolder(View view) {
            super(view);
            tvAddress = view.findViewById(R.id.tv_address);
            linItemZk = view.findViewById(R.id.lin_item_zk);
            rvXsApprove = view.findViewById(R.id.rv_xsapprove);
            tvItemZk = view.findViewById(R.id.tv_item_zk);
            ivItemZk = view.findViewById(R.id.iv_item_zk);
        }
    }
}
