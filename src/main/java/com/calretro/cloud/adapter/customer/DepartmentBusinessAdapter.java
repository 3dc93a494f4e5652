/*
 * Lists business opportunities as RecyclerView rows showing director, name, customer, expected
 * transaction date, amount, stage and win rate, and passes row taps on to a listener. The list
 * comes from the constructor or setData. onBindViewHolder fills each row, draws the rate in a
 * progress view and colours the win-rate badge by the band the rate falls in. Taps go to the
 * OnclickMessageSystem registered with setMessageListener.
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
import com.calretro.cloud.model.customer.ResultCustomerDepartmentDetailsBean;
import com.calretro.cloud.ui.CompletedView;

import java.util.List;

//商机信息
public class DepartmentBusinessAdapter extends RecyclerView.Adapter {
    /**
     * Opportunities to display. When it is null, getItemCount returns 0 and no rows are bound.
     */
    List<ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessOpportunityVOListDTO> informBeanList;
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;

    public DepartmentBusinessAdapter(List<ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessOpportunityVOListDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list reference and rebinds all rows.
     */
    public void setData(List<ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessOpportunityVOListDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_business_recycle2, parent, false);
        RoomViewHolder viewHolder = new RoomViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        RoomViewHolder holder = (RoomViewHolder) holder1;
        if (informBeanList != null && informBeanList.size() > 0) {
            // The first row hides view_xu with INVISIBLE, which keeps its layout space. Later rows
            // set it VISIBLE again, because a row recycled from position 0 would otherwise stay
            // hidden.
            if (position == 0){
                holder.view_xu.setVisibility(View.INVISIBLE);
            }else{
                holder.view_xu.setVisibility(View.VISIBLE);
            }
            ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessOpportunityVOListDTO bean = informBeanList.get(position);
            holder.tvBusinessPrincipal.setText(bean.getDirectorName());// 负责人
            holder.tvBusinessName.setText(bean.getBusinessName());// 名称
            holder.tvBusinessHospital.setText(bean.getCustomerName());// 所属医院
            holder.tvBusinessDealtime.setText(bean.getExpectedTransactionTime());// 成交日期

            // A null amount shows a dash. Any other amount shows its toString prefixed with the ¥
            // sign.
            holder.tvBusinessPrice.setText(bean.getBusinessAmount() == null ?"-":"¥"+bean.getBusinessAmount().toString());// 金额

            holder.tvBusinessStage.setText(bean.getStepName());// 阶段
            // The same win rate drives both the progress view here and the badge styling below.
            holder.tasksView.setProgress(bean.getWinRate());

            int rate = bean.getWinRate();
            // The badge style is chosen by band: 0, 1 to 25, 26 to 50, 51 to 75 and 76 to 100,
            // each with its own text colour and rate drawable. A rate of 30, for example, fails
            // the first two tests and matches 25 < rate <= 50. A rate below 0 or above 100 matches
            // no branch, so the badge keeps whatever style its recycled row last had.
            if (rate ==0) {
                //设置字体颜色
                holder.tvWinRate.setTextColor(Color.parseColor("#666666"));
                //设置背景颜色
                holder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate0_shape_r2));
            }else if(rate>0 && rate<=25){
                //设置字体颜色
                holder.tvWinRate.setTextColor(Color.parseColor("#F8760E"));
                //设置背景颜色
                holder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate25_shape_r2));
            }else if(25<rate && rate <=50){
                //设置字体颜色
                holder.tvWinRate.setTextColor(Color.parseColor("#FBB200"));
                //设置背景颜色
                holder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate50_shape_r2));
            }else if(50<rate &&rate<=75){
                //设置字体颜色
                holder.tvWinRate.setTextColor(Color.parseColor("#37B71D"));
                //设置背景颜色
                holder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate75_shape_r2));
            }else if(75<rate && rate<=100){
                //设置字体颜色
                holder.tvWinRate.setTextColor(Color.parseColor("#1AA26B"));
                //设置背景颜色
                holder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate100_shape_r2));
            }

            // A row tap reports the position captured when this row was bound.
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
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

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Single callback for a tapped row, which receives the adapter position.
     */
    public interface OnclickMessageSystem {
        void OnClick(int positon);
    }

    /**
     * Finds each row's views once, when the layout is inflated. view_xu is looked up under
     * R.id.view.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private CompletedView tasksView;
        private TextView tvBusinessName;
        private View view_xu;
        private TextView tvBusinessHospital;
        private TextView tvBusinessPrincipal;
        private TextView tvBusinessDealtime;
        private TextView tvBusinessPrice;
        private ImageView iv_winStatus;
        private TextView tvBusinessStage;
        private TextView tvWinRate;
        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = itemView.findViewById(R.id.lin_item);
            tasksView = itemView.findViewById(R.id.tasks_view);
            view_xu = itemView.findViewById(R.id.view);
            tvBusinessName = itemView.findViewById(R.id.tv_business_name);
            tvBusinessHospital = itemView.findViewById(R.id.tv_business_hospital);
            tvBusinessPrincipal = itemView.findViewById(R.id.tv_business_principal);
            tvBusinessDealtime = itemView.findViewById(R.id.tv_business_dealtime);
            tvBusinessPrice = itemView.findViewById(R.id.tv_business_price);
            tvBusinessStage = itemView.findViewById(R.id.tv_business_stage);
            iv_winStatus = itemView.findViewById(R.id.iv_win_status);
            tvWinRate = itemView.findViewById(R.id.tv_win_rate);
        }
    }
}
