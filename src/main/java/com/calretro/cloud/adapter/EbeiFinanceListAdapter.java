/*
 * Lists finance products in a RecyclerView: each ContentDTO row shows the product name, rate,
 * maximum quota, term and area, and taps are reported by position through OnclickMessageSystem.
 * The numbers are formatted without trailing zeros, and rate and quota become empty text when
 * absent. setData replaces the list reference and redraws every row.
 */
package com.calretro.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.FinanceListVo;

import java.util.List;

public class EbeiFinanceListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<FinanceListVo.ContentDTO> informBeanList;
    /**
     * Tap callback, assigned only through setMessageListener and called without a null check.
     */
    OnclickMessageSystem onclickMessageSystem;


    public EbeiFinanceListAdapter(List<FinanceListVo.ContentDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Stores the caller's list directly, so later changes the caller makes to it appear only after
     * the next notify.
     */
    public void setData(List<FinanceListVo.ContentDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_finance_recycle, viewGroup, false);
        RoomViewHolder viewHolder = new RoomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        // An empty or null list binds nothing, which matches getItemCount returning zero in those
        // cases.
        if (informBeanList != null && informBeanList.size() > 0) {
            FinanceListVo.ContentDTO item = informBeanList.get(position);
            holder.tvFinanceName.setText(item.getFinanceProduct());
            // stripTrailingZeros followed by toPlainString prints the value without padding zeros
            // and without exponent form. For example, a rate of 4.3500 shows as 4.35 followed by a
            // percent sign.
            holder.tvFinanceRate.setText(item.getLoansRate() != null ? item.getLoansRate().stripTrailingZeros().toPlainString() + "%" : "");
            // The same formatting turns a quota of 50.00 into 50 rather than 5E+1, and a fixed
            // suffix is then appended. A null quota leaves the field blank.
            holder.tvFinanceLimit.setText(item.getMaxQuota() != null ? item.getMaxQuota().stripTrailingZeros().toPlainString() + "万" : "");
            // The term is joined to its suffix by plain string concatenation, without the null
            // branch used for rate and quota.
            holder.tvFinanceDeadline.setText(item.getDeadline() + "年");
            // The restricted area is shown after a fixed label prefix.
            holder.tvFinanceDistrict.setText("可申请区域：" + item.getRestrictedArea());
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position, which the caller uses to index its own copy
                    // of the list.
                    onclickMessageSystem.OnClick(position);
                }
            });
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

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private TextView tvFinanceName;
        private TextView tvFinanceRate;
        private TextView tvFinanceLimit;
        private TextView tvFinanceDeadline;
        private TextView tvFinanceDistrict;

        /**
         * Every id is looked up once, when the holder is created, so binding only sets text and
         * the listener.
         */
        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = itemView.findViewById(R.id.lin_item);
            tvFinanceName = itemView.findViewById(R.id.tv_finance_name);
            tvFinanceRate = itemView.findViewById(R.id.tv_finance_rate);
            tvFinanceLimit = itemView.findViewById(R.id.tv_finance_limit);
            tvFinanceDeadline = itemView.findViewById(R.id.tv_finance_deadline);
            tvFinanceDistrict = itemView.findViewById(R.id.tv_finance_district);
        }
    }

    public void setMessageListener(EbeiFinanceListAdapter.OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }
}
