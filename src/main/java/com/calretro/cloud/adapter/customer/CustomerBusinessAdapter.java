/*
 * Shows customer business opportunities as tappable cards and reports taps by position. setData
 * replaces the list and redraws all cards. onBindViewHolder fills in the director, business name,
 * customer, expected transaction time, amount and stage. It also drives the CompletedView progress
 * with the win rate and picks the win-rate label's text colour and background from the rate's
 * band. setMessageListener has to be called before any card is tapped, since the click handler
 * calls the listener directly.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.ui.CompletedView;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class CustomerBusinessAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<ResultCustomerBusinessListBean.ContentDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;

    public CustomerBusinessAdapter(List<ResultCustomerBusinessListBean.ContentDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list reference and rebinds every card through notifyDataSetChanged.
     */
    public void setData(List<ResultCustomerBusinessListBean.ContentDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomerBusinessAdapter.RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so RecyclerView adds the view and the
        // card keeps layout params suited to its parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_recycle, viewGroup, false);
        return new CustomerBusinessAdapter.RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CustomerBusinessAdapter.RoomViewHolder roomViewHolder = (CustomerBusinessAdapter.RoomViewHolder) viewHolder;
        // Binds nothing when the list is null or empty.
        if (informBeanList != null && informBeanList.size() > 0) {
            // Only the first row gets new layout params. They set 15dp left and right margins and
            // 10dp top and bottom margins, converted to pixels by DensityUtil. Other rows get back
            // the params their view was inflated with.
            if (position == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                roomViewHolder.mLinItem.setLayoutParams(lp);
            } else {
                // Restoring is needed because holders are reused: a holder that last showed
                // position 0 would otherwise keep the first-row margins.
                roomViewHolder.mLinItem.setLayoutParams(roomViewHolder.mDefaultParams);
            }
            ResultCustomerBusinessListBean.ContentDTO dataDTO = informBeanList.get(position);
            roomViewHolder.tvBusinessPrincipal.setText(dataDTO.getDirectorName());
            roomViewHolder.tvBusinessName.setText(dataDTO.getBusinessName());
            roomViewHolder.tvBusinessHospital.setText(dataDTO.getCustomerName());
            roomViewHolder.tvBusinessDealtime.setText(dataDTO.getExpectedTransactionTime());
            // The amount is a BigDecimal. Null shows a dash; otherwise trailing zeros are stripped
            // and the value is printed in plain form, so 2500.00 gives ¥2500 and 3.10 gives ¥3.1.
            roomViewHolder.tvBusinessPrice.setText(dataDTO.getBusinessAmount() == null ? "-" : "¥" + dataDTO.getBusinessAmount().stripTrailingZeros().toPlainString());
            roomViewHolder.tvBusinessStage.setText(dataDTO.getStepName());
            // The same win rate feeds both the progress view and the colour bands below.
            roomViewHolder.tasksView.setProgress(dataDTO.getWinRate());
            int rate = dataDTO.getWinRate();
            // The bands are 0 grey, 1 to 25 orange, 26 to 50 amber, 51 to 75 green and 76 to 100
            // darker green, and each band has its own background drawable. A rate of 60, for
            // example, falls in the fourth branch. A rate below 0 or above 100 matches no branch,
            // so the label keeps whatever colour and background it already had.
            if (rate == 0) {
                roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#666666"));
                roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate0_shape_r2));
            } else if (rate > 0 && rate <= 25) {
                roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#F8760E"));
                roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate25_shape_r2));
            } else if (25 < rate && rate <= 50) {
                roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#FBB200"));
                roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate50_shape_r2));
            } else if (50 < rate && rate <= 75) {
                roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#37B71D"));
                roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate75_shape_r2));
            } else if (75 < rate && rate <= 100) {
                roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#1AA26B"));
                roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate100_shape_r2));
            }

            // The listener is recreated on every bind and captures the bound position.
            roomViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        }
        return 0;
    }

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem messageListener) {
        this.onclickMessageSystem = messageListener;
    }

    /**
     * Holds the card's views and the layout params the card was inflated with.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private ViewGroup.LayoutParams mDefaultParams;
        private CompletedView tasksView;
        private TextView tvBusinessName;
        private TextView tvBusinessHospital;
        private TextView tvBusinessPrincipal;
        private TextView tvBusinessDealtime;
        private TextView tvBusinessPrice;
        private TextView tvBusinessStage;
        private TextView tvWinRate;
        private ImageView iv_winStatus;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mLinItem = itemView.findViewById(R.id.lin_item);
            // Captured before any bind changes it, so it holds the layout file's own params for
            // restoring on cards other than the first.
            this.mDefaultParams = mLinItem.getLayoutParams();
            this.tasksView = itemView.findViewById(R.id.tasks_view);
            this.tvBusinessName = itemView.findViewById(R.id.tv_business_name);
            this.tvBusinessHospital = itemView.findViewById(R.id.tv_business_hospital);
            this.tvBusinessPrincipal = itemView.findViewById(R.id.tv_business_principal);
            this.tvBusinessDealtime = itemView.findViewById(R.id.tv_business_dealtime);
            this.tvBusinessPrice = itemView.findViewById(R.id.tv_business_price);
            this.tvBusinessStage = itemView.findViewById(R.id.tv_business_stage);

            this.iv_winStatus = itemView.findViewById(R.id.iv_win_status);
            this.tvWinRate = itemView.findViewById(R.id.tv_win_rate);
        }
    }
}
