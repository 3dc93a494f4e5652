/*
 * Binds sign-in records into cards showing the partner organisation, sign-in time and place, the
 * signer and a visit-duration text. Icons, text colour and the sign-out fields are then set from
 * the record's sign-out status. The mode string given to the constructor can switch on a
 * "followup" layout, which hides the new-follow-up button and shows the right-hand area only while
 * status is 1. Three click targets, the card, the new-follow-up button and the sign-out button,
 * each report the row position to one listener set through setMessageListener. setData swaps the
 * list and rebinds every row.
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
import com.calretro.cloud.model.ResultSignInListBean;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class AssociatedSignInListAdapter extends RecyclerView.Adapter {

    /**
     * Rows come straight from this list; null gives zero rows.
     */
    List<ResultSignInListBean.ContentDTO.DataDTO> informBeanList;
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Fixed at construction; only the value "followup" changes binding.
     */
    String type;

    public AssociatedSignInListAdapter(List<ResultSignInListBean.ContentDTO.DataDTO> informBeanList, Context mContext, String type) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
        this.type = type;
    }

    public void setData(List<ResultSignInListBean.ContentDTO.DataDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_associated_signin_recycle, parent, false);
        return new RoomViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final RoomViewHolder holder = (RoomViewHolder) holder1;

        if (informBeanList != null && informBeanList.size() > 0) {
            // The first card gets fresh params with 15dp left and right margins and 10dp top and
            // bottom. Other rows put back the params captured when the holder was built, because
            // holders are recycled and one that once showed row 0 would otherwise keep that
            // spacing.
            if (position == 0) {// 第一个加上间距
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10),
                        DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                holder.mLinItem.setLayoutParams(layoutParams);
            } else {
                holder.mLinItem.setLayoutParams(holder.defaultItemParams);
            }

            ResultSignInListBean.ContentDTO.DataDTO dto = informBeanList.get(position);
            holder.tvSignInOrgname.setText(dto.getPartnerOrgName());
            holder.tvSignInTime.setText(dto.getSignTime());
            holder.tvSignInAddress.setText(dto.getSignLocation());
            holder.tvSignOutRealname.setText(dto.getSignUserRealName());
            holder.tvSignDesc.setText(dto.getVistDurationDesc());

            // Both sign-out texts are hidden first and only status 2 shows them again, so a
            // recycled holder never carries them over from another record.
            holder.tvSignOutAddress.setVisibility(View.GONE);
            holder.tvSignOutTime.setVisibility(View.GONE);

            // Org type 1 shows the company icon; any other value the layout's hospital icon.
            switch (dto.getPartnerOrgType()) {
                case 1:// 公司
                    holder.ivCustomerLeft.setImageResource(R.mipmap.ebei_order_company);
                    break;
                case 4:// 医院
                default:
                    holder.ivCustomerLeft.setImageResource(R.mipmap.ebei_order_hospital);
                    break;
            }

            // followup 类型下隐藏新建跟进按钮
            if (!TextUtils.isEmpty(type) && type.equals("followup")) {
                holder.tvNewFollowup.setVisibility(View.GONE);
                if (dto.getSignOutStatus() != 1) {// 非拜访中时隐藏右侧区域
                    holder.linRight.setVisibility(View.GONE);
                } else {
                    holder.linRight.setVisibility(View.VISIBLE);
                }
            }
            // Status 1 shows the sign-out button with the desc text in button_end colour. Status 2
            // shows the sign-out time and address rows with their values and greys the text.
            // Status 3 turns the text red, uses the fail icon and hides those rows. Status 4 only
            // hides the button. Only statuses 2 and 3 set the sign-out row containers, and any
            // other value leaves the button, colour and icon as the holder last had them.
            switch (dto.getSignOutStatus()) {
                case 1:// 拜访中
                    holder.tvSignOutBtn.setVisibility(View.VISIBLE);
                    holder.tvSignDesc.setTextColor(mContext.getResources().getColor(R.color.button_end));
                    holder.ivBottomLeft.setImageResource(R.mipmap.ebei_sign_in_bottom_success);
                    break;
                case 2:// 签出
                    holder.tvSignOutBtn.setVisibility(View.GONE);
                    holder.tvSignOutAddress.setVisibility(View.VISIBLE);
                    holder.tvSignOutTime.setVisibility(View.VISIBLE);
                    holder.linSignOutTime.setVisibility(View.VISIBLE);
                    holder.linSignOutAddress.setVisibility(View.VISIBLE);
                    holder.tvSignOutAddress.setText(dto.getSignOutLocation());
                    holder.tvSignOutTime.setText(dto.getSignOutTime());
                    holder.tvSignDesc.setTextColor(mContext.getResources().getColor(R.color.ebei666));
                    holder.ivBottomLeft.setImageResource(R.mipmap.ebei_sign_in_bottom_success);
                    break;
                case 3:// 失败
                    holder.tvSignOutBtn.setVisibility(View.GONE);
                    holder.tvSignDesc.setTextColor(mContext.getResources().getColor(R.color.order_text_red));
                    holder.ivBottomLeft.setImageResource(R.mipmap.ebei_sign_in_bottom_fail);
                    holder.linSignOutTime.setVisibility(View.GONE);
                    holder.linSignOutAddress.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tvSignOutBtn.setVisibility(View.GONE);
                    break;
            }


            // Each of the three listeners is set anew on every bind and captures this bind's
            // position; the interface must be set before any tap, as it is called without a check.
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClick(position);
                }
            });
            holder.tvNewFollowup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClickNewFollowUp(position);
                }
            });
            holder.tvSignOutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClickSignOut(position);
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

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private ImageView ivCustomerLeft;
        private TextView tvSignInOrgname;
        private TextView tvSignInTime;
        private TextView tvSignInAddress;
        private TextView tvSignOutTime;
        private LinearLayout linSignOutTime;
        private TextView tvSignOutAddress;
        private LinearLayout linSignOutAddress;
        private TextView tvSignOutRealname;
        private TextView tvSignOutBtn;
        private TextView tvSignDesc;
        private ImageView ivBottomLeft;
        private TextView tvNewFollowup;
        private LinearLayout linRight;
        /**
         * The params the card had after inflation, kept so rows other than the first can return to
         * them.
         */
        private ViewGroup.LayoutParams defaultItemParams;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = (LinearLayout) itemView.findViewById(R.id.lin_item);
            // Captured right after lookup, before any bind replaces the card's params.
            defaultItemParams = mLinItem.getLayoutParams();
            linRight = (LinearLayout) itemView.findViewById(R.id.lin_right);
            linSignOutTime = (LinearLayout) itemView.findViewById(R.id.lin_sign_out_time);
            linSignOutAddress = (LinearLayout) itemView.findViewById(R.id.lin_sign_out_address);
            ivBottomLeft = (ImageView) itemView.findViewById(R.id.iv_bottom_left);
            ivCustomerLeft = (ImageView) itemView.findViewById(R.id.iv_customer_left);
            tvSignInOrgname = (TextView) itemView.findViewById(R.id.tv_sign_in_orgname);
            tvSignInTime = (TextView) itemView.findViewById(R.id.tv_sign_in_time);
            tvSignInAddress = (TextView) itemView.findViewById(R.id.tv_sign_in_address);
            tvSignOutTime = (TextView) itemView.findViewById(R.id.tv_sign_out_time);
            tvSignOutAddress = (TextView) itemView.findViewById(R.id.tv_sign_out_address);
            tvSignOutRealname = (TextView) itemView.findViewById(R.id.tv_sign_out_realname);
            tvSignOutBtn = (TextView) itemView.findViewById(R.id.tv_sign_out_btn);
            tvSignDesc = (TextView) itemView.findViewById(R.id.tv_sign_desc);
            tvNewFollowup = (TextView) itemView.findViewById(R.id.tv_new_followup);

        }
    }

    /**
     * Each callback gets the row position: OnClick for the card, OnClickSignOut for the sign-out
     * button and OnClickNewFollowUp for the new-follow-up button.
     */
    public interface OnclickMessageSystem {
        void OnClick(int posistion);

        void OnClickSignOut(int posistion);

        void OnClickNewFollowUp(int posistion);
    }


    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
