/*
 * Binds a list of department entries into rows inflated from item_customer_department, one entry
 * per row. setData swaps the list and triggers a full rebind. onBindViewHolder then sets
 * per-position margins on the row container, loads the entry's image through GlideUtils, fills the
 * name and three counts, and attaches a click handler. Taps are forwarded with the row position to
 * the OnclickMessageSystem registered through setMessageListener, so that listener has to be set
 * before any row can be tapped.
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
import com.calretro.cloud.model.customer.ResultCustomerDepartmentListBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class CustomerDepartmentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference as passed in; null is allowed and yields zero rows in getItemCount.
     */
    List<ResultCustomerDepartmentListBean.ContentDTO> informBeanList = null;

    public CustomerDepartmentAdapter(List<ResultCustomerDepartmentListBean.ContentDTO> informBeanList, Context context) {
        mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, so every visible row is rebound
     * with positions relative to the new list.
     */
    public void setData(List<ResultCustomerDepartmentListBean.ContentDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // Inflating against the parent without attaching gives the row root layout params from the
        // RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_department, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder holder2 = (RoomViewHolder) holder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // Margins use 15 and 10 passed through DensityUtil.dpToPx2. Only positions 0 and 1 get
            // a top margin, and every odd position has no left margin. For example, position 3
            // gives (3+1)%2==0, so its margins are 0,0,15,10, while position 2 gives 3%2==1, so
            // its margins are 15,0,15,10.
            if (position == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                holder2.mLinItem.setLayoutParams(params);
            } else if (position == 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                holder2.mLinItem.setLayoutParams(params);
            } else {
                if ((position + 1) % 2 == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                    holder2.mLinItem.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DensityUtil.dpToPx2(mContext, 15), 0, DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                    holder2.mLinItem.setLayoutParams(params);
                }
            }

            ResultCustomerDepartmentListBean.ContentDTO informBean = informBeanList.get(position);
            GlideUtils.loadDefault3(holder2.ivDepartmentImage, informBean.getImgUrl());
            holder2.tvDepartmentName.setText(informBean.getOfficeName());
            // Concatenation turns each count into text; a bare int passed to TextView.setText
            // would be read as a string resource id instead.
            holder2.tvDepartmentDevice.setText(informBean.getEquipmentNum() + "");
            holder2.tvDepartmentLinkman.setText(informBean.getContactNum() + "");
            holder2.tvDepartmentBusiness.setText(informBean.getBusinessNum() + "");

            holder2.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final parameter captured at bind time; it stays correct
                    // after setData because notifyDataSetChanged rebinds every row with a fresh
                    // listener.
                    onclickMessageSystem.OnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position in that
        // case.
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }

    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private ImageView ivDepartmentImage;
        private TextView tvDepartmentName, tvDepartmentDevice, tvDepartmentLinkman, tvDepartmentBusiness;

        public RoomViewHolder(View itemView) {
            super(itemView);
            // Looks up the row container, the image and the four text views once per inflated row,
            // so binds do not repeat findViewById.
            mLinItem = itemView.findViewById(R.id.lin_item);
            ivDepartmentImage = itemView.findViewById(R.id.iv_department_image);
            tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            tvDepartmentDevice = itemView.findViewById(R.id.tv_department_device);
            tvDepartmentLinkman = itemView.findViewById(R.id.tv_department_linkman);
            tvDepartmentBusiness = itemView.findViewById(R.id.tv_department_business);

        }

    }

    public interface OnclickMessageSystem {
        public void OnClick(int position);
    }

    OnclickMessageSystem onclickMessageSystem;


    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
