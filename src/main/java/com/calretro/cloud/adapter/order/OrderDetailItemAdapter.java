/*
 * Lists the items of one order as rows, each showing product name, price, SKU text and quantity.
 * The list from the constructor or from setData is bound row by row into holders that cache their
 * views. setData swaps the list and redraws every row. Tapping a row passes its position to the
 * listener from setMessageListener. That listener must be set before any row is tapped, because
 * the click handler calls it directly.
 */
package com.calretro.cloud.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderDetailsVo;

import java.util.List;

public class OrderDetailItemAdapter extends RecyclerView.Adapter {


    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;


    public OrderDetailItemAdapter(List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO> data, Context context) {
        mContext = context;
        informBeanList = data;
    }


    public void setData(List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO> data) {
        informBeanList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_item_order_detail_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        // These checks match getItemCount, so no row is bound from a null or empty list.
        if (informBeanList != null && informBeanList.size() > 0) {
            OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO dataBean = informBeanList.get(position);
            // Only the first row hides the view with id view; other rows show it.
            if (position == 0) {
                holder.mItemview.setVisibility(View.GONE);
            } else {
                holder.mItemview.setVisibility(View.VISIBLE);
            }
            holder.tvItemName.setText(dataBean.getProductName());
            // A null price shows as empty text rather than the word null.
            holder.tvItemMonry.setText(dataBean.getSellPrice() == null ? "" : dataBean.getSellPrice().toString());

            // Builds the SKU text. An empty model shows the SKU alone, and a model equal to the
            // SKU also shows it alone. Otherwise the model follows in brackets, e.g. SKU A1 and
            // model B2 give A1(B2). A non-empty model needs a non-null SKU for the equals call.
            if (!TextUtils.isEmpty(dataBean.getMaterialsModel())) {
                if (dataBean.getMaterialsSku().equals(dataBean.getMaterialsModel())) {
                    holder.tvItemSku.setText(dataBean.getMaterialsSku());
                } else {
                    holder.tvItemSku.setText(dataBean.getMaterialsSku() + "(" + dataBean.getMaterialsModel() + ")");
                }
            } else {
                holder.tvItemSku.setText(dataBean.getMaterialsSku());
            }

            // Quantity and unit are joined with no space, e.g. quantity 3 and unit box give x3box.
            holder.tvItemCount.setText("x" + dataBean.getSellQty() + dataBean.getSkuUnitValue());

            holder.mLinItemOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the position captured at bind time. The full refresh in setData
                    // rebinds the rows, so captured positions follow the new list.
                    onclickMessageSystem.OnClick(position);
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

    /**
     * Looks up the row's views once per inflated layout, so rebinding only sets text, visibility
     * and listeners.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItemOrder;
        private View mItemview;
        private TextView tvItemName;
        private TextView tvItemMonry;
        private TextView tvItemSku;
        private TextView tvItemCount;


        public RoomViewHolder(View view) {
            super(view);
            mLinItemOrder = view.findViewById(R.id.lin_item_order);
            mItemview = view.findViewById(R.id.view);
            tvItemName = view.findViewById(R.id.tv_item_name);
            tvItemMonry = view.findViewById(R.id.tv_item_monry);
            tvItemSku = view.findViewById(R.id.tv_item_sku);
            tvItemCount = view.findViewById(R.id.tv_item_count);

        }


    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;

    }

    //订单操作接口
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }


}
