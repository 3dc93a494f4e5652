/*
 * Shows the line items of a stock-transfer workflow detail in a RecyclerView, one card per
 * WorkflowDetailsVo.AppStockTransferItemsDTO. The list given to the constructor or to setData is
 * kept by reference and read at bind time, and a null list counts as zero rows. onCreateViewHolder
 * inflates a card and RoomViewHolder looks up its views once. onBindViewHolder then fills them
 * with the product name, a pass/fail badge, SKU and model, certificate, batch, dates,
 * sterilization data and transfer quantity. Bind changes no layout params, so every card keeps the
 * spacing its layout gives it.
 */
package com.calretro.cloud.adapter.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.workflow.WorkflowDetailsVo;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class WorkflowDbDetailsAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, not copied, and may be null; getItemCount turns null into zero rows.
     */
    List<WorkflowDetailsVo.AppStockTransferItemsDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

    public WorkflowDbDetailsAdapter(List<WorkflowDetailsVo.AppStockTransferItemsDTO> list, Context ctx){
        mContext = ctx;
        informBeanList=list;
    }

    /**
     * Swaps in a new list and redraws every row; later edits to the same list object show only
     * after another notify call.
     */
    public void setData(List<WorkflowDetailsVo.AppStockTransferItemsDTO> list){
        informBeanList=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the card's XML layout params be built
        // for the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_db_workflow_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RoomViewHolder holder=(RoomViewHolder) viewHolder;
        // With a null or empty list getItemCount is zero, so the RecyclerView does not reach this
        // path; the guard just skips binding.
        if(informBeanList!=null&&informBeanList.size()>0){

            WorkflowDetailsVo.AppStockTransferItemsDTO beans=informBeanList.get(i);

            holder.tvDbName.setText(beans.getProductName());

            // The qualified flag picks the badge: true shows "合格" on the green shape in green
            // text, and false shows "不合格" on the red shape in red text. Both branches set text,
            // background and colour, so a recycled badge never keeps the other state's look.
            if(beans.isQualifiedFlag()) {
                holder.tvDbState.setText("合格");
                holder.tvDbState.setBackground(mContext.getDrawable(R.drawable.approve_green_shape_r2));
                holder.tvDbState.setTextColor(mContext.getResources().getColor(R.color.approve_details_green));
            }else {
                holder.tvDbState.setText("不合格");
                holder.tvDbState.setBackground(mContext.getDrawable(R.drawable.order_red_shape_r2));
                holder.tvDbState.setTextColor(mContext.getResources().getColor(R.color.order_text_red));
            }
            // The model goes in parentheses after the SKU, and a null part becomes empty: SKU
            // "A100" with model "X1" shows "A100(X1)", a null SKU with model "X1" shows "(X1)",
            // and both null show "".
            String Model="";
            if(beans.getMaterialsModel()==null){
                Model="";
            }else {
                Model="("+beans.getMaterialsModel()+")";
            }

            holder.tvDbSku.setText((beans.getMaterialsSku()==null?"":beans.getMaterialsSku())+Model);
            holder.tvDbFactory.setText(beans.getFactoryName());
            holder.tvDbNum.setText(beans.getCertificateNo());
            holder.tvDbBacth.setText(beans.getBatchNo());
            // A missing date shows "-", so DateUtils.getDateToStringyyMMdd is only given non-null
            // values here; the expiry and sterilization dates below follow the same rule.
            holder.tvDbStarttime.setText(beans.getProduceDate()==null?"-":
                    DateUtils.getDateToStringyyMMdd(beans.getProduceDate()));
            holder.tvDbEndtime.setText(beans.getExpiredDate()==null?"-":
                    DateUtils.getDateToStringyyMMdd(beans.getExpiredDate()));
            holder.tvDbMjbatch.setText(beans.getSterilizationNo());
            holder.tvDbMjtime.setText(beans.getSterilizationDate()==null?"-":
                    DateUtils.getDateToStringyyMMdd(beans.getSterilizationDate()));

            // A unit is appended in parentheses when present: transfer quantity 2 with unit "box"
            // shows "2(box)", and with no unit just "2".
            String skuUnitName="";
            if(beans.getSkuUnitName()!=null){
                skuUnitName="("+beans.getSkuUnitName()+")";
            }
            holder.tvDbCount.setText(beans.getTransferItemQty().toString()+skuUnitName);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so the adapter can be built before any
        // data arrives and filled later through setData.
        if (informBeanList != null) {
            return informBeanList.size();
        }
        return 0;
    }

    /**
     * 自定义委托
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linItemZk;
        private TextView tvDbName;
        private TextView tvDbState;
        private TextView tvDbSku;
        private TextView tvDbNum;
        private TextView tvDbFactory;
        private TextView tvDbBacth;
        private TextView tvDbStarttime;
        private TextView tvDbEndtime;
        private TextView tvDbMjbatch;
        private TextView tvDbMjtime;
        private TextView tvDbCount;

        public RoomViewHolder(View itemView) {
            super(itemView);

            linItemZk = itemView.findViewById(R.id.lin_item_zk);
            tvDbName = itemView.findViewById(R.id.tv_db_name);
            tvDbState = itemView.findViewById(R.id.tv_db_state);
            tvDbSku = itemView.findViewById(R.id.tv_db_sku);
            tvDbNum = itemView.findViewById(R.id.tv_db_num);
            tvDbFactory = itemView.findViewById(R.id.tv_db_factory);
            tvDbBacth = itemView.findViewById(R.id.tv_db_bacth);
            tvDbStarttime = itemView.findViewById(R.id.tv_db_starttime);
            tvDbEndtime = itemView.findViewById(R.id.tv_db_endtime);
            tvDbMjbatch = itemView.findViewById(R.id.tv_db_mjbatch);
            tvDbMjtime = itemView.findViewById(R.id.tv_db_mjtime);
            tvDbCount = itemView.findViewById(R.id.tv_db_count);
        }
    }
}
