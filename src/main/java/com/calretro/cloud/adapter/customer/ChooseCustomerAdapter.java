/*
 * Lists customers for selection in a RecyclerView, binding each DataDTO to an
 * item_customer_recycle card. Each card shows the name, level, director, city, latest follow-up
 * time and labels that depend on the customer type. RoomViewHolder caches the views and the card's
 * inflated layout params, so onBindViewHolder can give position 0 extra margins and restore the
 * default elsewhere. A tap on a card reports its position through the OnclickMessageSystem stored
 * by setMessageListener, which must be set before the first tap. setData replaces the list and
 * rebinds every row.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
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

public class ChooseCustomerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference, so the caller must go through setData, or notify, after changing it.
     */
    List<ResultCustomerListBean.ContentDTO.DataDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;


    public ChooseCustomerAdapter(List<ResultCustomerListBean.ContentDTO.DataDTO> list,Context context) {
        mContext = context;
        this.informBeanList = list;
    }

    /**
     * Swaps the list and calls notifyDataSetChanged, which also rebinds the click handlers with
     * current positions; null leaves zero rows.
     */
    public void setData(List<ResultCustomerListBean.ContentDTO.DataDTO> list){
        this.informBeanList = list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_recycle, viewGroup, false);
        return new RoomViewHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Safe cast because onCreateViewHolder always creates RoomViewHolder.
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // The first card gets 15 dp side margins and 10 dp top and bottom margins, converted
            // by DensityUtil.dpToPx2.
            if (i == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dpToPx2(mContext, 15),
                        DensityUtil.dpToPx2(mContext, 10),
                        DensityUtil.dpToPx2(mContext, 15),
                        DensityUtil.dpToPx2(mContext, 10));
                holder.mLinItem.setLayoutParams(lp);
            } else {
                // Restoring the inflated params stops a recycled first-row holder from keeping its
                // extra margins at other positions.
                holder.mLinItem.setLayoutParams(holder.mDefaultLp);
            }
            ResultCustomerListBean.ContentDTO.DataDTO informBean = informBeanList.get(i);
            holder.tvHospitalName.setText(informBean.getPartnerOrgName());/**客户真是名称partnerOrgName*/
            // A null level name is shown as a dash rather than left blank.
            holder.tvCostomerLevel.setText(informBean.getPartnerOrgLevelName() == null ? "-" : informBean.getPartnerOrgLevelName());/**多个层级中的一个partnerOrgLevelName*/
            holder.tvSalesman.setText(informBean.getDirectorName());
            holder.tvHospitalAddress.setText(informBean.getContactCity());
            // The follow-up time is formatted by DateUtils.getDateToStringyyMMddHHmm only when
            // present; null shows a dash.
            holder.tvFollowUpTime.setText(informBean.getLatestFollowTime() != null ? DateUtils.getDateToStringyyMMddHHmm(informBean.getLatestFollowTime()) : "-");
            // Types 1, 2 and 3 share one branch: the company icon, a green tag and the grade label
            // hidden. Type 4 shows the hospital icon and builds tags from nature and grade. Other
            // values change neither the icon nor the labels.
            switch (informBean.getPartnerOrgType()) {
                case 1:
                case 2:
                case 3:
                    holder.linLabel.setVisibility(View.VISIBLE);
                    holder.tvType.setVisibility(View.VISIBLE);
                    holder.ivCustomerLeft.setImageResource(R.mipmap.ebei_order_company);
                    holder.tvHospitalLevel.setVisibility(View.GONE);
                    holder.tvType.setText("企业");
                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.order_text_green));
                    holder.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.order_green_shape_r2));
                    break;
                case 4:
                    holder.ivCustomerLeft.setImageResource(R.mipmap.ebei_order_hospital);
                    // When both nature and grade are null, the whole label row is hidden.
                    // Otherwise each label is shown only if its own value is non-null.
                    if (informBean.getPartnerOrgNature() == null && informBean.getPartnerOrgGradeSimple() == null) {
                        holder.linLabel.setVisibility(View.GONE);
                    } else {
                        holder.linLabel.setVisibility(View.VISIBLE);
                        if (informBean.getPartnerOrgNature() != null) {
                            holder.tvType.setVisibility(View.VISIBLE);
                            // Nature 0 uses home_rb_color text on the green shape, and 1 uses
                            // orange text on the orange shape.
                            switch (informBean.getPartnerOrgNature()) {
                                case 0:
                                    holder.tvType.setText("公立");
                                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.home_rb_color));
                                    holder.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.order_green_shape_r2));
                                    break;
                                case 1:
                                    holder.tvType.setText("民营");
                                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.order_text_orange));
                                    holder.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.order_orange_shape_r2));
                                    break;
                            }
                        } else {
                            holder.tvType.setVisibility(View.GONE);
                        }
                        if (informBean.getPartnerOrgGradeSimple() != null) {
                            holder.tvHospitalLevel.setVisibility(View.VISIBLE);
                            // Grade codes 1 to 5 map to five fixed grade texts.
                            switch (informBean.getPartnerOrgGradeSimple()) {
                                case 1:
                                    holder.tvHospitalLevel.setText("三级甲等");
                                    break;
                                case 2:
                                    holder.tvHospitalLevel.setText("三级乙等");
                                    break;
                                case 3:
                                    holder.tvHospitalLevel.setText("二级甲等");
                                    break;
                                case 4:
                                    holder.tvHospitalLevel.setText("二级乙等");
                                    break;
                                case 5:
                                    holder.tvHospitalLevel.setText("其他");
                                    break;
                            }
                        } else {
                            holder.tvHospitalLevel.setVisibility(View.GONE);
                        }
                    }
                    break;
            }

            // A new listener is set on each bind and captures i, the position at bind time.
            // onclickMessageSystem must already be set through setMessageListener, since the
            // handler calls it directly.
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the guard in onBindViewHolder.
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }

    }

    /**
     * Caches the card's views and its original layout params.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        /**
         * The params from inflation, reused for every position except 0.
         */
        private ViewGroup.LayoutParams mDefaultLp;
        private ImageView ivCustomerLeft;
        private TextView tvHospitalName, tvHospitalAddress;
        private LinearLayout linLabel;
        private TextView tvType;
        private TextView tvHospitalLevel;
        private TextView tvSalesman;
        private TextView tvCostomerLevel;
        private TextView tvFollowUpTime;

        public RoomViewHolder(View view) {
            super(view);
            mLinItem = (LinearLayout) view.findViewById(R.id.lin_item);
            // Read before any bind replaces the params, so this keeps the layout's own margins.
            mDefaultLp = mLinItem.getLayoutParams();
            ivCustomerLeft = (ImageView) view.findViewById(R.id.iv_customer_left);
            tvHospitalName = (TextView) view.findViewById(R.id.tv_hospital_name);
            tvHospitalAddress = (TextView) view.findViewById(R.id.tv_hospital_address);
            linLabel = (LinearLayout) view.findViewById(R.id.lin_label);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvHospitalLevel = (TextView) view.findViewById(R.id.tv_hospital_level);
            tvSalesman = (TextView) view.findViewById(R.id.tv_salesman);
            tvCostomerLevel = (TextView) view.findViewById(R.id.tv_costomer_level);
            tvFollowUpTime = (TextView) view.findViewById(R.id.tv_follow_up_time);
        }
    }


    /**
     * Must be called before any card is tapped.
     */
    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Callback receiving the adapter position of the tapped customer card.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }
}
