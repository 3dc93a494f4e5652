/*
 * Shows the line items of a purchase-return workflow detail in a RecyclerView, one card per
 * WorkflowDetailsVo.AppPurchaseReturnItemVOSDTO. The list given to the constructor or to setData
 * is kept by reference and read at bind time, and a null list counts as zero rows.
 * onCreateViewHolder inflates a card, and RoomViewHolder caches its views and the card's original
 * layout params. onBindViewHolder then writes the name, a pass/fail badge, SKU and model,
 * certificate, batch, dates, sterilization data, quantity and return prices. The final row alone
 * gets an extra bottom margin.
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
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class WorkflowCtDetailsAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, not copied, and may be null; getItemCount turns null into zero rows.
     */
    List<WorkflowDetailsVo.AppPurchaseReturnItemVOSDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

    public WorkflowCtDetailsAdapter(List<WorkflowDetailsVo.AppPurchaseReturnItemVOSDTO> list, Context ctx){
        mContext = ctx;
        informBeanList=list;
    }

    /**
     * Swaps in a new list and redraws every row; later edits to the same list object show only
     * after another notify call.
     */
    public void setData(List<WorkflowDetailsVo.AppPurchaseReturnItemVOSDTO> list){
        informBeanList=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the card's XML layout params be built
        // for the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ct_workflow_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RoomViewHolder holder=(RoomViewHolder) viewHolder;
        // With a null or empty list getItemCount is zero, so the RecyclerView does not reach this
        // path; the guard just skips binding.
        if(informBeanList!=null&&informBeanList.size()>0){

            WorkflowDetailsVo.AppPurchaseReturnItemVOSDTO beans=informBeanList.get(i);

            holder.tvCtName.setText(beans.getMaterialsName());

            // The qualified flag picks the badge: true shows "合格" on the green shape in green
            // text, and false shows "不合格" on the red shape in red text. Both branches set text,
            // background and colour, so a recycled badge never keeps the other state's look.
            if(beans.isQualifiedFlag()) {
                holder.tvCtState.setText("合格");
                holder.tvCtState.setBackground(mContext.getDrawable(R.drawable.approve_green_shape_r2));
                holder.tvCtState.setTextColor(mContext.getResources().getColor(R.color.approve_details_green));
            }else {
                holder.tvCtState.setText("不合格");
                holder.tvCtState.setBackground(mContext.getDrawable(R.drawable.order_red_shape_r2));
                holder.tvCtState.setTextColor(mContext.getResources().getColor(R.color.order_text_red));
            }
            // The model goes in parentheses after the SKU, and a null part becomes empty: SKU
            // "A100" with model "X1" shows "A100(X1)", and both null show "".
            String Model="";
            if(beans.getMaterialsModel()==null){
                Model="";
            }else {
                Model="("+beans.getMaterialsModel()+")";
            }

            holder.tvCtSku.setText((beans.getMaterialsSku()==null?"":beans.getMaterialsSku())+Model);
            holder.tvCtFactory.setText(beans.getFactoryName());
            holder.tvCtNum.setText(beans.getCertificateNo());
            holder.tvCtBacth.setText(beans.getBatchNo());
            // A missing date shows "-", so DateUtils.getDateToStringyyMMdd is only given non-null
            // values here; the expiry and sterilization dates below follow the same rule.
            holder.tvCtStarttime.setText(beans.getProduceDate()==null?"-":
                    DateUtils.getDateToStringyyMMdd(beans.getProduceDate()));
            holder.tvCtEndtime.setText(beans.getExpiredDate()==null?"-":
                    DateUtils.getDateToStringyyMMdd(beans.getExpiredDate()));
            holder.tvCtMjbatch.setText(beans.getSterilizationNo());
            holder.tvCtMjtime.setText(beans.getSterilizationDate()==null?"-":
                    DateUtils.getDateToStringyyMMdd(beans.getSterilizationDate()));

            // A unit is appended in parentheses when present: quantity 3 with unit "box" shows
            // "3(box)", and with no unit just "3".
            String skuUnitName="";
            if(beans.getSkuUnitName()!=null){
                skuUnitName="("+beans.getSkuUnitName()+")";
            }
            holder.tvCtCount.setText(beans.getReturnQty().toString()+skuUnitName);
            // A null return price, with or without tax, shows "-"; otherwise its toString form is
            // shown.
            holder.tvCtPricehs.setText(beans.getReturnPrice()==null?"-":beans.getReturnPrice().toString());
            holder.tvCtPricebhs.setText(beans.getReturnPriceNotTax()==null?"-":beans.getReturnPriceNotTax().toString());

            // Holders are recycled, so the last row gets new params with a bottom margin from
            // DensityUtil.dpToPx2(mContext,10), and other rows must lose it again.
            if(i==informBeanList.size()-1){
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, 0, 0, DensityUtil.dpToPx2(mContext,10));
                holder.mLinItem.setLayoutParams(linearParams);
            }else if(holder.mLinItem.getLayoutParams()!=holder.mDefaultParams){
                holder.mLinItem.setLayoutParams(holder.mDefaultParams);
            }

        }
    }

    @Override
    public int getItemCount() {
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

        private LinearLayout mLinItem;
        /**
         * Captured in the constructor before any bind replaces them, so it keeps the layout's own
         * params for resetting recycled rows.
         */
        private ViewGroup.LayoutParams mDefaultParams;
        private TextView tvCtName;
        private TextView tvCtState;
        private TextView tvCtSku;
        private TextView tvCtFactory;
        private TextView tvCtBacth;
        private TextView tvCtStarttime;
        private TextView tvCtEndtime;
        private TextView tvCtMjbatch;
        private TextView tvCtMjtime;
        private TextView tvCtCount;
        private TextView tvCtPricehs;
        private TextView tvCtPricebhs;
        private TextView tvCtNum;

        public RoomViewHolder(View itemView) {
            super(itemView);

            mLinItem = itemView.findViewById(R.id.lin_item);
            mDefaultParams = mLinItem.getLayoutParams();
            tvCtName = itemView.findViewById(R.id.tv_ct_name);
            tvCtState = itemView.findViewById(R.id.tv_ct_state);
            tvCtSku = itemView.findViewById(R.id.tv_ct_sku);
            tvCtNum = itemView.findViewById(R.id.tv_ct_num);
            tvCtFactory = itemView.findViewById(R.id.tv_ct_factory);
            tvCtBacth = itemView.findViewById(R.id.tv_ct_bacth);
            tvCtStarttime = itemView.findViewById(R.id.tv_ct_starttime);
            tvCtEndtime = itemView.findViewById(R.id.tv_ct_endtime);
            tvCtMjbatch = itemView.findViewById(R.id.tv_ct_mjbatch);
            tvCtMjtime = itemView.findViewById(R.id.tv_ct_mjtime);
            tvCtCount = itemView.findViewById(R.id.tv_ct_count);
            tvCtPricehs = itemView.findViewById(R.id.tv_ct_pricehs);
            tvCtPricebhs = itemView.findViewById(R.id.tv_ct_pricebhs);
        }
    }
}
