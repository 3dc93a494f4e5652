/*
 * Lists the salesmen of an order as contact rows, each showing the name and, when there is one,
 * the phone number with a call icon. Rows are inflated into holders that cache their views and are
 * bound from the list given to the constructor or to setData. Tapping a row reports its position
 * to the listener from setMessageListener, but only when that row has a phone. The listener must
 * therefore be set before such a row is tapped.
 */
package com.calretro.cloud.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderDetailsVo;

import java.util.List;

public class OrderPhoneAdapter extends RecyclerView.Adapter {


    private Context mContext;
    List<OrderDetailsVo.ContentDTO.SalemanInfosDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;


    public OrderPhoneAdapter(List<OrderDetailsVo.ContentDTO.SalemanInfosDTO> data, Context context) {
        mContext = context;
        informBeanList = data;
    }


    public void setData(List<OrderDetailsVo.ContentDTO.SalemanInfosDTO> data) {
        informBeanList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_call_phone, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            OrderDetailsVo.ContentDTO.SalemanInfosDTO dataBean = informBeanList.get(position);
            // An empty phone shows the name alone and hides the call icon. Otherwise name and
            // phone are joined by three spaces, e.g. name A and phone 123 give A   123.
            if (TextUtils.isEmpty(dataBean.getPhone())) {
                holder.tvYwyPhone.setText(dataBean.getSalemanName());
                holder.ivCall.setVisibility(View.GONE);
            } else {
                holder.tvYwyPhone.setText(dataBean.getSalemanName() + "   " + dataBean.getPhone());
                holder.ivCall.setVisibility(View.VISIBLE);
            }

            holder.mLinCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeats the empty-phone test, so rows without a phone (which show no call
                    // icon) do nothing when tapped. dataBean is the entry captured when the row
                    // was bound.
                    if (!TextUtils.isEmpty(dataBean.getPhone())) {
                        onclickMessageSystem.OnClick(position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinCallPhone;
        private TextView tvYwyPhone;
        private ImageView ivCall;

        public RoomViewHolder(View view) {
            super(view);
            mLinCallPhone = view.findViewById(R.id.lin_item);
            tvYwyPhone = view.findViewById(R.id.tv_ywy_phone);
            ivCall = view.findViewById(R.id.iv_call);

        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;

    }

    /**
     * Item ids are the positions, so an id names a slot in the list rather than a particular
     * salesman. After setData, the same id can belong to another entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    //订单操作接口
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }


}
