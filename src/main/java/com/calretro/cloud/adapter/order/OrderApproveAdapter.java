/*
 * Renders an order's approval flow as a vertical timeline, with one row per progress step. Each
 * bind draws the step's connector lines, a title and tag chosen from its audit type, and a status
 * dot. It then fills a nested non-scrolling list with the step's tasks through a fresh
 * OrderApproveItemAdapter. The step list is held by reference; setData swaps it and redraws every
 * row, and a null list yields no rows.
 */
package com.calretro.cloud.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderProcessVo;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.List;

public class OrderApproveAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Steps shown by the timeline; may be null, in which case getItemCount reports zero and
     * nothing is bound.
     */
    List<OrderProcessVo.ContentDTO.ProgressListDTO> informBeanList ;
    OnclickMessageSystem onclickMessageSystem;

    public OrderApproveAdapter(List<OrderProcessVo.ContentDTO.ProgressListDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list reference and redraws all rows; passing null empties the timeline.
     */
    public void setData(List<OrderProcessVo.ContentDTO.ProgressListDTO> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_workflow_recycle,viewGroup,false);
        RoomViewHolder mapViewHolder = new RoomViewHolder(view);
        return mapViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        RoomViewHolder roomViewHolder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            OrderProcessVo.ContentDTO.ProgressListDTO bean =informBeanList.get(position);
            // Both connector lines are made visible first because holders are recycled: a holder
            // last used for the first or last row would otherwise keep a hidden line. For three
            // steps, row 0 hides the top line, row 2 hides the bottom one and row 1 shows both; a
            // single step hides both.
            roomViewHolder.tvTopLine1.setVisibility(View.VISIBLE);
            roomViewHolder.tvBottomLine2.setVisibility(View.VISIBLE);
            if (position == 0) {//第一条
                roomViewHolder.tvTopLine1.setVisibility(View.INVISIBLE);
            }
            if(position == informBeanList.size()-1){
                roomViewHolder.tvBottomLine2.setVisibility(View.INVISIBLE);
            }
            // A null or empty audit type hides the tag and uses the "流程提交" title; the status dot
            // is not touched on this path.
            if(TextUtils.isEmpty(bean.getAuditType())){
                roomViewHolder.tvApproveBq.setVisibility(View.GONE);
                roomViewHolder.tvApproveTitle.setText("流程提交");
            }else{
                roomViewHolder.tvApproveBq.setVisibility(View.VISIBLE);
                // A null status gets the same image as status 2.
                if(bean.getStatus() == null){
                    roomViewHolder.tvDot.setImageResource(R.mipmap.ebei_approve_null);
                }else{
                    // Statuses 1, 3, 4 and 5 share the blue oval; a status outside 1 to 5 matches
                    // no case and leaves the dot as it was.
                    switch (bean.getStatus()){
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                            roomViewHolder.tvDot.setImageResource(R.drawable.appvove_blue_shape_oval);
                            break;
                        case 2:
                            roomViewHolder.tvDot.setImageResource(R.mipmap.ebei_approve_null);
                            break;
                    }

                }
                // Only audit types "1" and "2" set the tag text, its colours and the title; any
                // other non-empty value shows the tag but sets neither text nor title.
                switch (bean.getAuditType()){
                    case "1":
                        roomViewHolder.tvApproveBq.setText("多人选签");
                        roomViewHolder.tvApproveTitle.setText("流程审批");
                        roomViewHolder.tvApproveBq.setTextColor(mContext.getResources().getColor(R.color.order_right_orange));
                        roomViewHolder.tvApproveBq.setBackground(mContext.getResources().getDrawable(R.drawable.approve_orange_shape));
                        break;
                    case "2":
                        roomViewHolder.tvApproveBq.setText("多人会签");
                        roomViewHolder.tvApproveTitle.setText("流程审批");
                        roomViewHolder.tvApproveBq.setTextColor(mContext.getResources().getColor(R.color.home_rb_color));
                        roomViewHolder.tvApproveBq.setBackground(mContext.getResources().getDrawable(R.drawable.approve_blue_shape));
                        break;
                }
            }

            // A new task adapter is created on every bind so the nested list shows this step's
            // tasks, even when the holder was last bound to another step.
            OrderApproveItemAdapter orderApproveItemAdapter = new OrderApproveItemAdapter(bean.getTasks(), mContext);
            RecyclerUtil.getRecyclerVerticalNoScroll(roomViewHolder.rvItemApprove, mContext).setAdapter(orderApproveItemAdapter);

        }
    }

    @Override
    public int getItemCount() {
        if (informBeanList != null) {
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
     * Caches the six views of item_order_workflow_recycle once per inflated row, so binding does
     * no view lookups.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
       private RecyclerView rvItemApprove;
       private TextView tvApproveTitle;
       private TextView tvApproveBq;
       private View tvTopLine1;
       private View tvBottomLine2;
       private ImageView tvDot;
        public RoomViewHolder(View itemView) {
            super(itemView);
            rvItemApprove=(RecyclerView)itemView.findViewById(R.id.rv_item_approve);
            tvApproveTitle=(TextView) itemView.findViewById(R.id.tv_approve_title);
            tvApproveBq=(TextView) itemView.findViewById(R.id.tv_approve_bq);
            tvTopLine1=itemView.findViewById(R.id.tvTopLine1);
            tvBottomLine2=itemView.findViewById(R.id.tvBottomLine2);
            tvDot=(ImageView)itemView.findViewById(R.id.tvDot);
        }
    }
}
