/*
 * Shows a contact's business opportunities as a scrolling list of cards, one card per item in the
 * held list. onCreateViewHolder inflates a card, and RoomViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the item at the given position, styles the win-rate
 * label by band and wires the card tap to the listener. setData swaps the whole list and redraws
 * every row, and setMessageListener must be called before any card is tapped.
 */
package com.calretro.cloud.adapter.customer;

import android.annotation.SuppressLint;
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
import com.calretro.cloud.model.customer.ResultCustomerPersonDetailBean;
import com.calretro.cloud.ui.CompletedView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LinkmanBusinessAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list, held by reference from the caller; it may be null, in which case getItemCount
     * reports 0 and no row is bound.
     */
    List<ResultCustomerPersonDetailBean.ContentDTO.BusinessOpportunitysDTO> informBeanList;


    public LinkmanBusinessAdapter(List<ResultCustomerPersonDetailBean.ContentDTO.BusinessOpportunitysDTO> data, Context context) {
        mContext = context;
        informBeanList = data;
    }

    /**
     * Replaces the list reference without copying the items, then notifyDataSetChanged makes
     * RecyclerView rebind every visible row; later edits the caller makes to the same list only
     * appear after another notify.
     */
    public void setData(List<ResultCustomerPersonDetailBean.ContentDTO.BusinessOpportunitysDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_recycle2, parent, false);

        return new RoomViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder roomHolder = (RoomViewHolder) holder;

        // Guards against a null or empty list; with a non-empty list, RecyclerView only binds
        // positions below getItemCount, so get(position) stays in range.
        if (informBeanList != null && informBeanList.size()>0) {
            // The divider above each card is hidden only on the first row. Both branches are
            // needed because a recycled holder keeps the visibility set for its previous row, and
            // INVISIBLE keeps the divider's space in the layout.
            if(position==0){
                roomHolder.view_xu.setVisibility(View.INVISIBLE);
            }else{
                roomHolder.view_xu.setVisibility(View.VISIBLE);
            }
            ResultCustomerPersonDetailBean.ContentDTO.BusinessOpportunitysDTO businessChance = informBeanList.get(position);
            roomHolder.tvBusinessPrincipal.setText(businessChance.getDirectorName());
            roomHolder.tvBusinessName.setText(businessChance.getBusinessName());
            roomHolder.tvBusinessHospital.setText(businessChance.getCustomerName());
            roomHolder.tvBusinessDealtime.setText(businessChance.getExpectedTransactionTime());
            // A null amount shows "-"; otherwise the amount's toString gets a currency sign in
            // front, so an amount of 1200 reads ¥1200.
            roomHolder.tvBusinessPrice.setText(businessChance.getBusinessAmount()==null?"-":"¥"+businessChance.getBusinessAmount().toString());
            roomHolder.tvBusinessStage.setText(businessChance.getStepName());
            // The same win rate drives both the ring's progress and the label styling below.
            roomHolder.tasksView.setProgress(businessChance.getWinRate());
            int winRate = businessChance.getWinRate();
            // Picks the label's text color and background from five bands: exactly 0, 1 to 25, 26
            // to 50, 51 to 75 and 76 to 100. For example, a rate of 40 fails the first two tests
            // and lands in the 26 to 50 band.
            if (winRate == 0) {
                roomHolder.tvWinRate.setTextColor(Color.parseColor("#666666"));
                roomHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate0_shape_r2));
            } else if (winRate > 0 && winRate <= 25) {
                roomHolder.tvWinRate.setTextColor(Color.parseColor("#F8760E"));
                roomHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate25_shape_r2));
            } else if (25 < winRate && winRate <= 50) {
                roomHolder.tvWinRate.setTextColor(Color.parseColor("#FBB200"));
                roomHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate50_shape_r2));
            } else if (50 < winRate && winRate <= 75) {
                roomHolder.tvWinRate.setTextColor(Color.parseColor("#37B71D"));
                roomHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate75_shape_r2));
            } else if (75 < winRate && winRate <= 100) {
                roomHolder.tvWinRate.setTextColor(Color.parseColor("#1AA26B"));
                roomHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate100_shape_r2));
            }

            // The tap reports the position captured at bind time and calls the listener with no
            // null check, so setMessageListener has to run before the user can tap a card.
            roomHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return informBeanList != null ? informBeanList.size() : 0;
    }


    /**
     * Holds the card's child views so that each bind can set them without searching the layout
     * again.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLinItem;
        private CompletedView tasksView;
        private View view_xu;
        private TextView tvBusinessName, tvBusinessHospital, tvBusinessPrincipal, tvBusinessDealtime, tvBusinessPrice,
                tvBusinessStage;
        private ImageView iv_winStatus;
        private TextView tvWinRate;

        public RoomViewHolder(View view) {
            super(view);

            mLinItem = view.findViewById(R.id.lin_item);
            tasksView = view.findViewById(R.id.tasks_view);
            view_xu = view.findViewById(R.id.view);
            tvBusinessName = view.findViewById(R.id.tv_business_name);
            tvBusinessHospital = view.findViewById(R.id.tv_business_hospital);
            tvBusinessPrincipal = view.findViewById(R.id.tv_business_principal);
            tvBusinessDealtime = view.findViewById(R.id.tv_business_dealtime);
            tvBusinessPrice = view.findViewById(R.id.tv_business_price);
            tvBusinessStage = view.findViewById(R.id.tv_business_stage);
            iv_winStatus = view.findViewById(R.id.iv_win_status);
            tvWinRate = view.findViewById(R.id.tv_win_rate);
        }

    }
    /**
     * Receives card taps; it stays null until setMessageListener is called.
     */
    OnclickMessageSystem onclickMessageSystem;
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }




}
