/*
 * Shows a follow-up's related business opportunities as rows in a RecyclerView. The caller passes
 * the list and a Context to the constructor, or later to setData, which swaps the list and redraws
 * everything. onCreateViewHolder inflates a row, RoomViewHolder looks up its views once, and
 * onBindViewHolder fills them from the entry at the given position. A row tap goes out through the
 * OnclickMessageSystem set with setMessageListener, so that listener has to be set before rows can
 * be tapped.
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
import com.calretro.cloud.model.customer.ResultFollowUpDetailsBean;
import com.calretro.cloud.ui.CompletedView;

import java.util.List;

public class FollowUpBusinessAdapter extends RecyclerView.Adapter{
    /**
     * The rows shown. This may be null, in which case getItemCount reports 0 rows.
     */
    List<ResultFollowUpDetailsBean.ContentDTO.RelBusinessOpportunitiesDTO> informBeanList;
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;

    public FollowUpBusinessAdapter( List<ResultFollowUpDetailsBean.ContentDTO.RelBusinessOpportunitiesDTO> informBeanList,Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * desc  设置消息数据回调
     */
    public void setData(List<ResultFollowUpDetailsBean.ContentDTO.RelBusinessOpportunitiesDTO> informBeanList){
        // Keeps the caller's list reference rather than copying it. notifyDataSetChanged rebinds
        // every visible row because no finer change is reported.
        this.informBeanList=informBeanList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating with the parent but with attachToRoot false lets the row take its layout
        // params from the RecyclerView, while the RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_recycle2,viewGroup,false);
        RoomViewHolder viewholder = new RoomViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        // Nothing is bound while the list is null or empty, for instance between construction with
        // a null list and the first setData.
        if (informBeanList == null || informBeanList.size() <= 0) {
            return;
        }
        // The first row hides the divider above it; INVISIBLE rather than GONE keeps its space, so
        // every row has the same height. Both branches set the visibility because holders are
        // reused across positions.
        if (position==0){
            viewHolder.view_xu.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.view_xu.setVisibility(View.VISIBLE);
        }

        ResultFollowUpDetailsBean.ContentDTO.RelBusinessOpportunitiesDTO informBean = informBeanList.get(position);
        viewHolder.tvBusinessPrincipal.setText(informBean.getDirectorName());
        viewHolder.tvBusinessName.setText(informBean.getBusinessName());
        viewHolder.tvBusinessHospital.setText(informBean.getCustomerName());
        viewHolder.tvBusinessDealtime.setText(informBean.getExpectedTransactionTime());

        // A missing amount shows "-". Otherwise the amount's toString gets a yuan sign prefix, so
        // an amount printing as 1200 shows as "¥1200".
        if (informBean.getBusinessAmount()==null){
            viewHolder.tvBusinessPrice.setText("-");
        }else {
            viewHolder.tvBusinessPrice.setText("¥"+informBean.getBusinessAmount().toString());
        }

        viewHolder.tvBusinessStage.setText(informBean.getStepName());

        // The same win rate drives both the progress view and the label style chosen below.
        viewHolder.tasksView.setProgress(informBean.getWinRate());
        int winRate=informBean.getWinRate();
        // The win rate picks one of five text-colour and background pairs: exactly 0, then up to
        // 25, 50, 75 and 100, with each bucket excluding its lower bound. For example, 40 fails
        // the first two tests and lands in the 25 to 50 bucket with the rate50 drawable.
        if (winRate==0){
            viewHolder.tvWinRate.setTextColor(Color.parseColor("#666666"));
            viewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate0_shape_r2));
        }else if (0<winRate&&winRate<=25){
            viewHolder.tvWinRate.setTextColor(Color.parseColor("#F8760E"));
            viewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate25_shape_r2));
        }else if (25<winRate&&winRate<=50){
            viewHolder.tvWinRate.setTextColor(Color.parseColor("#FBB200"));
            viewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate50_shape_r2));
        }else if (50<winRate&&winRate<=75){
            viewHolder.tvWinRate.setTextColor(Color.parseColor("#37B71D"));
            viewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate75_shape_r2));
        }else if (75<winRate&&winRate<=100){
            viewHolder.tvWinRate.setTextColor(Color.parseColor("#1AA26B"));
            viewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate100_shape_r2));
        }

        viewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this holder was bound at, an index into informBeanList; the
                // listener is called without a null check.
                onclickMessageSystem.OnClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }
    //点击侦听器
    public void setMessageListener(OnclickMessageSystem OnclickMessageSystem){
        this.onclickMessageSystem = OnclickMessageSystem;
    }
    public interface OnclickMessageSystem{
        //点击事件
        void OnClick(int position);

    }

    /**
     * Holds the row's views so that findViewById runs once per inflated row, not on every bind.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private TextView tvBusinessPrincipal;
        private TextView tvBusinessName;
        private TextView tvBusinessHospital;
        private TextView tvBusinessDealtime;
        private TextView tvBusinessPrice;
        private TextView tvBusinessStage;
        private CompletedView tasksView;
        private ImageView iv_winStatus;
        private TextView tvWinRate;
        private View view_xu;
        public RoomViewHolder(@NonNull View view) {
            super(view);
            mLinItem = (LinearLayout) view.findViewById(R.id.lin_item);
            tasksView = (CompletedView) view.findViewById(R.id.tasks_view);
            view_xu = view.findViewById(R.id.view);
            tvBusinessName = (TextView) view.findViewById(R.id.tv_business_name);
            tvBusinessHospital = (TextView) view.findViewById(R.id.tv_business_hospital);
            tvBusinessPrincipal = (TextView) view.findViewById(R.id.tv_business_principal);
            tvBusinessDealtime = (TextView) view.findViewById(R.id.tv_business_dealtime);
            tvBusinessPrice = (TextView) view.findViewById(R.id.tv_business_price);
            tvBusinessStage = (TextView) view.findViewById(R.id.tv_business_stage);
            iv_winStatus = (ImageView) view.findViewById(R.id.iv_win_status);
            tvWinRate = (TextView) view.findViewById(R.id.tv_win_rate);
        }
    }
}
