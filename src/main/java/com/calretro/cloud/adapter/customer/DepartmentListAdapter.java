/*
 * Shows department records as RecyclerView rows, each with an image, the office, customer and
 * director names, and three counts. The list is kept by reference and replaced through setData,
 * which rebinds every row; getItemCount reports its size, or zero when it is null.
 * onCreateViewHolder inflates a row, RoomViewHolder looks up its child views once, and
 * onBindViewHolder fills them in. Binding gives the first row its own margins and sends row taps,
 * with their position, to the listener set through setMessageListener, which must be set before
 * any row is tapped.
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
import com.calretro.cloud.model.customer.ResultDepartmentListBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

// 科室列表
public class DepartmentListAdapter extends RecyclerView.Adapter{
    /**
     * Used to inflate rows and as the context for the margin conversions in onBindViewHolder.
     */
    private Context mContext;
    /**
     * Held by reference, so later changes to the caller's list show up on the next rebind; it may
     * be null.
     */
    List<ResultDepartmentListBean.ContentDTO.DataDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;

    public DepartmentListAdapter(List<ResultDepartmentListBean.ContentDTO.DataDTO> List, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = List;
    }

    /**
     * Calls notifyDataSetChanged, so every visible row is rebound; there is no item-level diffing.
     */
    public void setData(List<ResultDepartmentListBean.ContentDTO.DataDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View messageItemChildView = LayoutInflater.from(mContext).inflate(R.layout.item_department_list, viewGroup, false);
        RoomViewHolder holder = new RoomViewHolder(messageItemChildView);
        return holder;
    }


    /**
     * Keeps the looked-up child views so each bind avoids searching the view tree again.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mLinItem;
        private ViewGroup.LayoutParams mDefaultParams;
        private ImageView ivDepartmentImage;
        private TextView tvDepartmentName;
        private TextView tvHospitalName;
        private TextView tvPrincipalName;
        private TextView tvDeviceCount;
        private TextView tvLinkmanCount;
        private TextView tvBusinessCount;
        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = (LinearLayout)itemView.findViewById(R.id.lin_item);
            // Saves the params the row had when it was inflated, before any bind can replace them,
            // so a recycled holder can get its normal layout back.
            mDefaultParams = mLinItem.getLayoutParams();
            ivDepartmentImage = (ImageView)itemView.findViewById(R.id.iv_department_image);
            tvDepartmentName = (TextView)itemView.findViewById(R.id.tv_department_name);
            tvHospitalName = (TextView)itemView.findViewById(R.id.tv_hospital_name);
            tvPrincipalName = (TextView)itemView.findViewById(R.id.tv_principal_name);
            tvDeviceCount = (TextView)itemView.findViewById(R.id.tv_device_count);
            tvLinkmanCount = (TextView)itemView.findViewById(R.id.tv_linkman_count);
            tvBusinessCount = (TextView)itemView.findViewById(R.id.tv_business_count);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RoomViewHolder myViewHolder = (RoomViewHolder) viewHolder;
        // With a null list getItemCount is zero, so this guard normally passes whenever a bind
        // happens.
        if (informBeanList != null && informBeanList.size() > 0) {
            //第一项
            if (position == 0) {
                //第一条的时候设置不同的margin
                LinearLayout.LayoutParams linearParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first row gets a new params object with margins of 15 left and right and 10
                // top and bottom, each passed through DensityUtil.dpToPx2.
                linearParams.setMargins(DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10), DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10));
                myViewHolder.mLinItem.setLayoutParams(linearParams);
            } else {
                // Holders are recycled, so a holder that last showed position 0 would otherwise
                // keep the first-row margins at another position.
                myViewHolder.mLinItem.setLayoutParams(myViewHolder.mDefaultParams);
            }
            final ResultDepartmentListBean.ContentDTO.DataDTO data = informBeanList.get(position);
            GlideUtils.loadDefault3(myViewHolder.ivDepartmentImage,data.getImgUrl());
            myViewHolder.tvDepartmentName.setText(data.getOfficeName());
            myViewHolder.tvHospitalName.setText(data.getCustomerName());
            myViewHolder.tvPrincipalName.setText(data.getDirectorName());
            // Appending "" turns the count into a String; if setText were given a bare int, it
            // would read it as a string resource id.
            myViewHolder.tvDeviceCount.setText(data.getEquipmentNum()+"");
            myViewHolder.tvLinkmanCount.setText(data.getContactNum()+"");
            myViewHolder.tvBusinessCount.setText(data.getBusinessNum()+"");
            // Each bind installs a new listener that holds the position from that bind and passes
            // it to OnClick.
            myViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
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

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * The callback receives the adapter position that was bound to the tapped row.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);

    }
}
