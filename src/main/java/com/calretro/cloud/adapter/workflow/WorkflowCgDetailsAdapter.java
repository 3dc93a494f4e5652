/*
 * Shows the line items of a purchase-order workflow detail in a RecyclerView, one card per
 * WorkflowDetailsVo.AppPurchaseOrderItemVOSDTO. The list given to the constructor or to setData is
 * kept by reference and read at bind time, and a null list counts as zero rows. onCreateViewHolder
 * inflates a card, RoomViewHolder looks up its views once and keeps the card's original layout
 * params, and onBindViewHolder fills in the text. Only the final row gets an extra bottom margin;
 * every other row is put back to the cached params.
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
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class WorkflowCgDetailsAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, not copied, and may be null; getItemCount turns null into zero rows.
     */
    List<WorkflowDetailsVo.AppPurchaseOrderItemVOSDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

    public WorkflowCgDetailsAdapter(List<WorkflowDetailsVo.AppPurchaseOrderItemVOSDTO> list, Context ctx){
        mContext = ctx;
        informBeanList=list;
    }

    /**
     * Swaps in a new list and redraws every row; later edits to the same list object show only
     * after another notify call.
     */
    public void setData(List<WorkflowDetailsVo.AppPurchaseOrderItemVOSDTO> list){
        informBeanList=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the card's XML layout params be built
        // for the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cg_workflow_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RoomViewHolder holder=(RoomViewHolder) viewHolder;
        // With a null or empty list getItemCount is zero, so the RecyclerView does not reach this
        // path; the guard just skips binding.
        if(informBeanList!=null&&informBeanList.size()>0){

            WorkflowDetailsVo.AppPurchaseOrderItemVOSDTO beans=informBeanList.get(i);

            holder.tvCgName.setText(beans.getMaterialsName());

            // The model goes in parentheses after the SKU, and a null part becomes empty: SKU
            // "A100" with model "X1" shows "A100(X1)", a null SKU with model "X1" shows "(X1)",
            // and both null show "".
            String Model="";
            if(beans.getMaterialsModel()==null){
                Model="";
            }else {
                Model="("+beans.getMaterialsModel()+")";
            }
            holder.tvCgSku.setText((beans.getMaterialsSku()==null?"":beans.getMaterialsSku())+Model);
            holder.tvCgFactory.setText(beans.getFactoryName());
            holder.tvCgNum.setText(beans.getCertificateNo());

            // A unit is appended in parentheses when present: quantity 5 with unit "box" shows
            // "5(box)", and with no unit just "5".
            String skuUnitName="";
            if(beans.getSkuUnitName()!=null){
                skuUnitName="("+beans.getSkuUnitName()+")";
            }
            holder.tvCgCount.setText(beans.getPurchaseQty().toString()+skuUnitName);
            holder.tvCgPriceHs.setText(beans.getPrice().toString());
            holder.tvCgPriceBhs.setText(beans.getPriceNoTax().toString());

            // Holders are recycled, so the last row gets new params with a bottom margin from
            // DensityUtil.dpToPx2(mContext,10). Every other row must be reset to the cached
            // params, or a holder that once showed the last row would keep the gap in mid-list.
            if(i==informBeanList.size()-1){
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, 0, 0, DensityUtil.dpToPx2(mContext,10));
                holder.mLinItem.setLayoutParams(linearParams);
            }else{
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
        private TextView tvCgName;
        private TextView tvCgSku;
        private TextView tvCgFactory;
        private TextView tvCgNum;
        private TextView tvCgCount;
        private TextView tvCgPriceHs;
        private TextView tvCgPriceBhs;

        public RoomViewHolder(View itemView) {
            super(itemView);

            mLinItem = itemView.findViewById(R.id.lin_item);
            mDefaultParams = mLinItem.getLayoutParams();
            tvCgName = itemView.findViewById(R.id.tv_cg_name);
            tvCgSku = itemView.findViewById(R.id.tv_cg_sku);
            tvCgFactory = itemView.findViewById(R.id.tv_cg_factory);
            tvCgNum = itemView.findViewById(R.id.tv_cg_num);
            tvCgCount = itemView.findViewById(R.id.tv_cg_count);
            tvCgPriceHs = itemView.findViewById(R.id.tv_cg_price_hs);
            tvCgPriceBhs = itemView.findViewById(R.id.tv_cg_price_bhs);
        }
    }
}
