/*
 * Shows avatars for up to three users of a department detail entry, one per row from
 * item_customer_user_recycle. getItemCount caps the row count at three, so only the first three
 * list entries are ever bound. Each bind chooses between two views. When the entry has an image
 * URL, it shows a circular image loaded through GlideUtils. Otherwise it shows a text badge built
 * from the end of the user's real name.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerDepartmentDetailsBean;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class CustomerDepartmentUserAdapter extends RecyclerView.Adapter {
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;
    List<ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessUserRelVOListDTO> informBeanList = null;

    public CustomerDepartmentUserAdapter(List<ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessUserRelVOListDTO> informBeanList, Context context) {
        mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Swaps the list and rebinds all rows; the three-row cap in getItemCount still applies to the
     * new list.
     */
    public void setData(List<ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessUserRelVOListDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_user_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder holder2 = (RoomViewHolder) holder;
        if (informBeanList != null && informBeanList.size() > 0) {

            ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessUserRelVOListDTO informBean = informBeanList.get(position);
            // Each branch sets the visibility of both views, because a recycled holder may carry
            // the opposite state from a previous entry.
            if (TextUtils.isEmpty(informBean.getImageUrl())) {
                holder2.ivUserHead.setVisibility(View.GONE);
                holder2.tvUserHead.setVisibility(View.VISIBLE);
                int length = informBean.getRealName().length();
                // Names longer than two characters are cut to their last two: a five-character
                // name gives substring(3, 5), its fourth and fifth characters. Names of two
                // characters or fewer are shown whole.
                if (length > 2) {
                    holder2.tvUserHead.setText(informBean.getRealName().substring(length - 2, length));
                } else {
                    holder2.tvUserHead.setText(informBean.getRealName());
                }

            } else {
                holder2.tvUserHead.setVisibility(View.GONE);
                holder2.ivUserHead.setVisibility(View.VISIBLE);
                GlideUtils.loadCircleTransForm(holder2.ivUserHead, informBean.getImageUrl());
            }


        }
    }

    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            // A list of five entries returns 3 here; a null list returns 0.
            if (informBeanList.size()>3){
                return 3;
            }else {
                return informBeanList.size();
            }
        } else {
            return 0;
        }

    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivUserHead;
        private TextView tvUserHead;

        public RoomViewHolder(View itemView) {
            super(itemView);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvUserHead = itemView.findViewById(R.id.tv_user_head);
        }

    }

    public interface OnclickMessageSystem {
        public void OnClick(int position);
    }


    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
