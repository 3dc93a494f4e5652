/*
 * Shows customer organisation records as RecyclerView rows. The backing list is replaced through
 * setData with a full redraw, and getItemCount treats null as empty. For each position,
 * onBindViewHolder fills the name, level, director, a progress icon chosen by progress type, a
 * seven-day flag, a province/city/district address and a formatted follow time. It also fills a
 * label block whose content depends on the organisation type and, for type 4, on nature and grade.
 * Row taps are passed by index to the OnclickMessageSystem listener set through
 * setMessageListener.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerListBean;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, dp conversion and resolving colours and drawables.
     */
    private Context mContext;
    /**
     * 数据
     */
    List<ResultCustomerListBean.ContentDTO.DataDTO> informBeanList;

    /**
     * Stores the list by reference; a null list shows no rows.
     */
    public CustomerListAdapter(List<ResultCustomerListBean.ContentDTO.DataDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list and triggers a full rebind of all visible rows.
     */
    public void setData(List<ResultCustomerListBean.ContentDTO.DataDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_recycle, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RoomViewHolder mViewHolder = (RoomViewHolder) holder;
        if (informBeanList != null) {
            if (informBeanList.size() > 0) {
                // Row 0 gets 15dp side margins and 10dp top/bottom margins. Other rows restore the
                // inflated params, so a recycled holder that once showed row 0 does not keep those
                // margins.
                if (position == 0) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                    mViewHolder.mLinItem.setLayoutParams(layoutParams);
                } else {
                    mViewHolder.mLinItem.setLayoutParams(mViewHolder.mDefaultParams);
                }
                ResultCustomerListBean.ContentDTO.DataDTO items = informBeanList.get(position);
                mViewHolder.tvHospitalName.setText(items.getPartnerOrgName());
                // Only null becomes "-"; an empty level name is set as an empty string.
                mViewHolder.tvCostomerLevel.setText(items.getPartnerOrgLevelName()==null ? "-" : items.getPartnerOrgLevelName());
                mViewHolder.tvSalesman.setText(items.getDirectorName());
                // Progress types 1 to 4 each select an icon. Any other value leaves the image view
                // as it was, which is the XML default or the icon from the row this holder last
                // showed.
                switch (items.getProgressType()) {
                    case 1://潜在
                        mViewHolder.IvSchedule.setImageResource(R.mipmap.ebei_customer_potential);
                        break;
                    case 2://商务
                        mViewHolder.IvSchedule.setImageResource(R.mipmap.ebei_customer_business_top);
                        break;
                    case 3://签约
                        mViewHolder.IvSchedule.setImageResource(R.mipmap.ebei_customer_sign);
                        break;
                    case 4://放弃
                        mViewHolder.IvSchedule.setImageResource(R.mipmap.ebei_customer_runoff);
                        break;
                }
                // The tvPincipal view is shown only when the record reports seven days without
                // follow-up.
                if(items.isSevenDayUnFollow()){
                    mViewHolder.tvPincipal.setVisibility(View.VISIBLE);
                }else{
                    mViewHolder.tvPincipal.setVisibility(View.GONE);
                }
                //数据填充
                String provinceName = !TextUtils.isEmpty(items.getContactProvince()) ? items.getContactProvince() : "-";
                String cityName = !TextUtils.isEmpty(items.getContactCity()) ? items.getContactCity() : "-";
                String districtName =!TextUtils.isEmpty(items.getContactDistrict()) ? items.getContactDistrict() :"-";
                // Each part falls back to "-" when null or empty. A record with only province P
                // gives "P/-/-", and a record with none gives "-/-/-".
                String adress = provinceName+"/"+cityName+"/"+districtName;
                mViewHolder.tvHospitalAddress.setText(adress);
                // Only a null time becomes "-". Any other value, including an empty string, is
                // formatted by DateUtils.getDateToStringyyMMddHHmm.
                mViewHolder.tvFollowUpTime.setText(items.getLatestFollowTime()!=null?DateUtils.getDateToStringyyMMddHHmm(items.getLatestFollowTime()):"-");
                // Types 1, 2 and 3 all show the company icon and a green "企业" label and hide the
                // hospital level. Type 4 shows the hospital icon and builds the label block from
                // nature and grade. Any other type leaves the label views as last bound.
                switch (items.getPartnerOrgType()) {
                    case 1:
                    case 2:
                    case 3:
                        mViewHolder.linLabel.setVisibility(View.VISIBLE);
                        mViewHolder.ivCustomerLeft.setImageResource(R.mipmap.ebei_order_company);
                        mViewHolder.tvType.setVisibility(View.VISIBLE);
                        mViewHolder.tvType.setText("企业");
                        mViewHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.order_text_green));
                        mViewHolder.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.order_green_shape_r2));
                        mViewHolder.tvHospitalLevel.setVisibility(View.GONE);
                        break;
                    case 4:
                        mViewHolder.ivCustomerLeft.setImageResource(R.mipmap.ebei_order_hospital);
                        // The whole label block is hidden only when nature and grade are both
                        // null. Otherwise tvType and tvHospitalLevel are each shown or hidden on
                        // their own.
                        if(items.getPartnerOrgNature() == null && items.getPartnerOrgGradeSimple() == null){
                            mViewHolder.linLabel.setVisibility(View.GONE);
                        }else{
                            mViewHolder.linLabel.setVisibility(View.VISIBLE);
                            if (items.getPartnerOrgNature() != null) {
                                mViewHolder.tvType.setVisibility(View.VISIBLE);
                                // Nature 0 gets green styling and nature 1 orange. Another
                                // non-null value makes tvType visible but keeps its previous text
                                // and colours.
                                switch (items.getPartnerOrgNature()) {
                                    case 0://公立
                                        mViewHolder.tvType.setText("公立");
                                        mViewHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.home_rb_color));
                                        mViewHolder.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.order_green_shape_r2));
                                        break;
                                    case 1://民营
                                        mViewHolder.tvType.setText("民营");
                                        mViewHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.order_text_orange));
                                        mViewHolder.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.order_orange_shape_r2));
                                        break;
                                }
                            } else {
                                mViewHolder.tvType.setVisibility(View.GONE);
                            }
                            if (items.getPartnerOrgGradeSimple() != null) {
                                mViewHolder.tvHospitalLevel.setVisibility(View.VISIBLE);
                                // Grades 1 to 5 map to fixed level texts; for example, grade 3
                                // shows "二级甲等". Other non-null grades leave the text unchanged.
                                switch (items.getPartnerOrgGradeSimple()) {
                                    case 1:
                                        mViewHolder.tvHospitalLevel.setText("三级甲等");
                                        break;
                                    case 2:
                                        mViewHolder.tvHospitalLevel.setText("三级乙等");
                                        break;
                                    case 3:
                                        mViewHolder.tvHospitalLevel.setText("二级甲等");
                                        break;
                                    case 4:
                                        mViewHolder.tvHospitalLevel.setText("二级乙等");
                                        break;
                                    case 5:
                                        mViewHolder.tvHospitalLevel.setText("其他");
                                        break;
                                }
                            } else {
                                mViewHolder.tvHospitalLevel.setVisibility(View.GONE);
                            }
                        }
                        break;
                }

                // Reports the bind-time position to the listener. setMessageListener has to be
                // called before any row is tapped.
                mViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickMessageSystem.OnClick(position);
                    }
                });
            }
        }
    }

    /**
     * A null list gives zero rows.
     */
    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's child views once. It also keeps the container's inflated layout params so
     * that rows other than the first can restore them.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        // 内容控件
        private LinearLayout mLinItem;
        /**
         * Read right after inflation, before any bind can change the container's params.
         */
        private ViewGroup.LayoutParams mDefaultParams;
        private TextView tvHospitalName;
        private TextView tvPincipal;
        private ImageView IvSchedule;
        private ImageView ivCustomerLeft;
        private TextView tvHospitalAddress;
        private LinearLayout linLabel;
        private TextView tvType;
        private TextView tvHospitalLevel;
        private TextView tvSalesman;
        private TextView tvCostomerLevel;
        private TextView tvFollowUpTime;


        public RoomViewHolder(View itemView) {
            super(itemView);

            mLinItem = itemView.findViewById(R.id.lin_item);
            mDefaultParams = mLinItem.getLayoutParams();
            tvHospitalName = itemView.findViewById(R.id.tv_hospital_name);
            tvPincipal = itemView.findViewById(R.id.tv_principal);
            IvSchedule = itemView.findViewById(R.id.tv_schedule);
            ivCustomerLeft = itemView.findViewById(R.id.iv_customer_left);
            tvHospitalAddress = itemView.findViewById(R.id.tv_hospital_address);
            linLabel = itemView.findViewById(R.id.lin_label);
            tvType = itemView.findViewById(R.id.tv_type);
            tvHospitalLevel = itemView.findViewById(R.id.tv_hospital_level);
            tvSalesman = itemView.findViewById(R.id.tv_salesman);
            tvCostomerLevel = itemView.findViewById(R.id.tv_costomer_level);
            tvFollowUpTime = itemView.findViewById(R.id.tv_follow_up_time);
        }
    }

    /**
     * Called from each row's click handler without a null check.
     */
    OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * OnClick receives the index of the tapped row as bound.
     */
    public interface OnclickMessageSystem {

        void OnClick(int poisiton);


    }

}
