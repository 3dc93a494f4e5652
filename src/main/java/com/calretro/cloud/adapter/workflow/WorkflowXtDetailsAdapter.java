/*
 * Binds sale return line items to rows in a plain RecyclerView.Adapter. onCreateViewHolder
 * inflates the row, and the holder looks up its views once. onBindViewHolder then writes every
 * text and style from the item at that position. Each optional value has a fallback, so a missing
 * field shows a dash or nothing rather than "null". The last row gets a bottom margin, and every
 * other row gets its original layout params back.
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

/**
 * Shows sale return line items, one row per list entry, with quality state, batch, dates,
 * quantity and return prices, in the rows purchase returns use.
 */
public class WorkflowXtDetailsAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy, so changes to it appear once the adapter is
     * notified. A null list gives zero rows.
     */
    List<WorkflowDetailsVo.AppSellReturnItemVOSDTO> informBeanList;
    private Context mContext;

    public WorkflowXtDetailsAdapter(List<WorkflowDetailsVo.AppSellReturnItemVOSDTO> list, Context ctx) {
        mContext = ctx;
        informBeanList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ct_workflow_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates RoomViewHolder.
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        WorkflowDetailsVo.AppSellReturnItemVOSDTO beans = informBeanList.get(i);
        // The materials name wins; the product name is used only when the materials name is null.
        holder.tvCtName.setText(beans.getMaterialsName() != null ? beans.getMaterialsName() : beans.getProductName());
        // Both branches set text, background and text colour, so a reused row never keeps the
        // other state's look.
        if (beans.isQualifiedFlag()) {
            holder.tvCtState.setText("合格");
            holder.tvCtState.setBackground(mContext.getDrawable(R.drawable.approve_green_shape_r2));
            holder.tvCtState.setTextColor(mContext.getResources().getColor(R.color.approve_details_green));
        } else {
            holder.tvCtState.setText("不合格");
            holder.tvCtState.setBackground(mContext.getDrawable(R.drawable.order_red_shape_r2));
            holder.tvCtState.setTextColor(mContext.getResources().getColor(R.color.order_text_red));
        }
        // Example: sku "A1" and model "M" give "A1(M)"; a null sku with model "M" gives "(M)";
        // both null give an empty text.
        String model = beans.getMaterialsModel() == null ? "" : "(" + beans.getMaterialsModel() + ")";
        holder.tvCtSku.setText((beans.getMaterialsSku() == null ? "" : beans.getMaterialsSku()) + model);
        holder.tvCtFactory.setText(beans.getFactoryName());
        holder.tvCtNum.setText(beans.getCertificateNo());
        holder.tvCtBacth.setText(beans.getBatchNo());
        // Null dates show "-"; set dates are formatted as year-month-day through DateUtils.
        holder.tvCtStarttime.setText(beans.getProduceDate() == null ? "-" : DateUtils.getDateToStringyyMMdd(beans.getProduceDate()));
        holder.tvCtEndtime.setText(beans.getExpiredDate() == null ? "-" : DateUtils.getDateToStringyyMMdd(beans.getExpiredDate()));
        holder.tvCtMjbatch.setText(beans.getSterilizationNo());
        holder.tvCtMjtime.setText(beans.getSterilizationDate() == null ? "-" : DateUtils.getDateToStringyyMMdd(beans.getSterilizationDate()));
        String skuUnitName = beans.getSkuUnitName() == null ? "" : "(" + beans.getSkuUnitName() + ")";
        // Example: returnQty 5 with unit "box" gives "5(box)"; a null quantity with the same unit
        // gives "-(box)".
        holder.tvCtCount.setText((beans.getReturnQty() == null ? "-" : beans.getReturnQty().toString()) + skuUnitName);
        // The tax-inclusive cell shows getPrice, and the tax-exclusive cell shows
        // getReturnPriceNoTax; each shows "-" when null.
        holder.tvCtPricehs.setText(beans.getPrice() == null ? "-" : beans.getPrice().toString());
        holder.tvCtPricebhs.setText(beans.getReturnPriceNoTax() == null ? "-" : beans.getReturnPriceNoTax().toString());
        // Only the last position gets new params with a 10 dp bottom margin, which replace any
        // margins the layout set. Holders are reused across positions, so every other row gets its
        // original params back; without that, a row that was once last would keep the gap.
        if (i == informBeanList.size() - 1) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, 0, 0, DensityUtil.dpToPx2(mContext, 10));
            holder.mLinItem.setLayoutParams(linearParams);
        } else {
            holder.mLinItem.setLayoutParams(holder.mDefaultParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called against it.
        return informBeanList != null ? informBeanList.size() : 0;
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        /**
         * Captured in the constructor before any bind, so these are the params from the inflated
         * layout and serve as the reset value for rows that are not last.
         */
        private ViewGroup.LayoutParams mDefaultParams;
        private TextView tvCtName, tvCtState, tvCtSku, tvCtFactory, tvCtNum, tvCtBacth, tvCtStarttime, tvCtEndtime,
                tvCtMjbatch, tvCtMjtime, tvCtCount, tvCtPricehs, tvCtPricebhs;

        public RoomViewHolder(View itemView) {
            super(itemView);
            // lin_item must exist in item_ct_workflow_recycle, because its params are read on the
            // next line.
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
