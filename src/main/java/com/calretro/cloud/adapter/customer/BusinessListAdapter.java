/*
 * Shows a list of business records as cards, one per record in the list handed to the constructor
 * or to setData. onCreateViewHolder inflates a card and RoomViewHolder looks up its views, also
 * saving the card's layout params as first inflated. onBindViewHolder fills in the name, customer,
 * director, expected deal time and amount. It colours a win-rate badge by range and shows either a
 * result icon or a progress view, depending on the win status. The first card gets its own margins
 * and later cards get the saved params back, and a card tap is passed with its position to the
 * listener set through setMessageListener.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultBusinessListBean;
import com.calretro.cloud.ui.CompletedView;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class BusinessListAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Receives card taps; the click handler calls it without a null check, so setMessageListener
     * must run before any card can be clicked.
     */
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Holds the caller's list itself; changes to it are only shown after setData or another notify
     * call.
     */
    List<ResultBusinessListBean.ContentDTO.DataDTO> informBeanList;

    public BusinessListAdapter(List<ResultBusinessListBean.ContentDTO.DataDTO> informBeanList, Context context) {
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list and redraws all cards; a null list gives zero items.
     */
    public void setData(List<ResultBusinessListBean.ContentDTO.DataDTO> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }
    public class RoomViewHolder extends RecyclerView.ViewHolder{
        private TextView tvBusinessName;
        private TextView tvBusinessHospital;
        private TextView tvBusinessPrincipal;
        private TextView tvBusinessDealtime;
        private TextView tvBusinessPrice;
        private TextView tvBusinessStage;
        private CompletedView tasksView;
        private ImageView ivWinStatus;
        private CheckBox cbBusiness;
        private TextView tvWinRate;
        private LinearLayout linPro;
        private LinearLayout mLinItem;
        /**
         * Saved from the freshly inflated card before any bind changes it, so that recycled
         * holders can be put back to the layout's own params.
         */
        private ViewGroup.LayoutParams mDefaultItemParams;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            linPro = itemView.findViewById(R.id.lin_pro);
            mLinItem = itemView.findViewById(R.id.lin_item);
            // Must be read here, before onBindViewHolder ever swaps in the position-0 params, or
            // the saved value would be the first-card margins.
            mDefaultItemParams = mLinItem.getLayoutParams();
            tasksView = itemView.findViewById(R.id.tasks_view);
            tasksView = itemView.findViewById(R.id.tasks_view);
            tvBusinessName = itemView.findViewById(R.id.tv_business_name);
            tvBusinessHospital = itemView.findViewById(R.id.tv_business_hospital);
            tvBusinessPrincipal = itemView.findViewById(R.id.tv_business_principal);
            tvBusinessDealtime = itemView.findViewById(R.id.tv_business_dealtime);
            tvBusinessPrice = itemView.findViewById(R.id.tv_business_price);
            tvBusinessStage = itemView.findViewById(R.id.tv_business_stage);
            cbBusiness = itemView.findViewById(R.id.cb_business);
            ivWinStatus = itemView.findViewById(R.id.iv_win_status);
            tvWinRate = itemView.findViewById(R.id.tv_win_rate);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_business_list_recycle, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder itemViewHolder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // The first card gets new MATCH_PARENT/WRAP_CONTENT params with 15dp left/right and
            // 10dp top/bottom margins, converted to pixels by DensityUtil.dpToPx2.
            if (position == 0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10), DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10));
                itemViewHolder.mLinItem.setLayoutParams(layoutParams);
            } else {
                // Restoring the saved params is needed because a holder that once showed position
                // 0 keeps its custom margins when recycled to a later position.
                itemViewHolder.mLinItem.setLayoutParams(itemViewHolder.mDefaultItemParams);
            }
            ResultBusinessListBean.ContentDTO.DataDTO data = informBeanList.get(position);
            itemViewHolder.tvBusinessPrincipal.setText(data.getDirectorName());
            itemViewHolder.tvBusinessName.setText(data.getBusinessName());
            itemViewHolder.tvBusinessHospital.setText(data.getCustomerName());
            itemViewHolder.tvBusinessDealtime.setText(data.getExpectedTransactionTime());
            // A null amount shows "-"; otherwise trailing zeros are stripped and the plain form is
            // used, so 1500.50 becomes "¥1500.5" and 1200.00 becomes "¥1200" instead of "¥1.2E+3".
            itemViewHolder.tvBusinessPrice.setText(data.getBusinessAmount() == null ? "-" : "¥"+data.getBusinessAmount().stripTrailingZeros().toPlainString());
            itemViewHolder.tvBusinessStage.setText(data.getStepName());
            // The same win rate drives both the progress view and the badge colour below.
            itemViewHolder.tasksView.setProgress(data.getWinRate());
            int rate = data.getWinRate();
            // Colour the win rate badge by range
            if (rate == 0){
                itemViewHolder.tvWinRate.setTextColor(Color.parseColor("#666666"));
                itemViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate0_shape_r2));
            }else if (rate > 0 && rate <= 25){
                itemViewHolder.tvWinRate.setTextColor(Color.parseColor("#F8760E"));
                itemViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate25_shape_r2));
            }else if (25 < rate && rate <= 50){
                itemViewHolder.tvWinRate.setTextColor(Color.parseColor("#FBB200"));
                itemViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate50_shape_r2));
            }else if (50 < rate && rate <= 75){
                itemViewHolder.tvWinRate.setTextColor(Color.parseColor("#37B71D"));
                itemViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate75_shape_r2));
            }else if (75 < rate && rate <= 100){
                itemViewHolder.tvWinRate.setTextColor(Color.parseColor("#1AA26B"));
                itemViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate100_shape_r2));
            }
            // Resetting the icon to visible and the progress to gone before the switch keeps a
            // recycled holder from carrying over the layout of an earlier record.
            itemViewHolder.ivWinStatus.setVisibility(View.VISIBLE);
            itemViewHolder.linPro.setVisibility(View.GONE);
            // Finished businesses show a status icon, others show the progress
            switch (data.getWinStatus()){
                case 1:
                    itemViewHolder.ivWinStatus.setImageResource(R.mipmap.ebei_business_winer);
                    break;
                case 2:
                    itemViewHolder.ivWinStatus.setImageResource(R.mipmap.ebei_business_lower);
                    break;
                case 3:
                    itemViewHolder.ivWinStatus.setImageResource(R.mipmap.ebei_business_invalid);
                    break;
                default:
                    itemViewHolder.ivWinStatus.setVisibility(View.GONE);
                    itemViewHolder.linPro.setVisibility(View.VISIBLE);
                    break;
            }
            // The checkbox is always hidden in this adapter.
            itemViewHolder.cbBusiness.setVisibility(View.GONE);
            // Built per bind; the captured position is the one the card had when it was last
            // bound.
            itemViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards, so no bind is requested for it.
        if (informBeanList != null){
            return informBeanList.size();
        }
        return 0;
    }

    /**
     * Implemented by the host screen to react to a tapped card by its position in the current
     * list.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
