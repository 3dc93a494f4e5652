/*
 * Shows the departments of a product order as rows, each with a 1-based department title, name,
 * amount, price and two amounts formatted to two decimals. The type and sourceType fixed in the
 * constructor decide which parts of every row are hidden, and the row count decides whether delete
 * is offered. Taps on the amount, the department picker and the delete icon each report the row
 * position to a different method of the listener from setMessageListener, which must be set before
 * rows are tapped. Binding also writes a 1-based key back into each bean.
 */
package com.calretro.cloud.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.DeparmentProductBean;

import java.text.DecimalFormat;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    List<DeparmentProductBean> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Compared with "2" and "3" in onBindViewHolder. Any other value, including null, hides
     * nothing.
     */
    private String type;
    /**
     * Only checked when type is "2"; a value of 2 then hides the department picker.
     */
    private int sourceType;


    public ProductListAdapter(List<DeparmentProductBean> data, Context context, String type, int sourceType) {
        mContext = context;
        informBeanList = data;
        this.type = type;
        this.sourceType = sourceType;
    }


    public void setData(List<DeparmentProductBean> data) {
        informBeanList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            DeparmentProductBean dataBean = informBeanList.get(position);
            // The delete icon appears only when more than one department is listed, so the last
            // row cannot be removed from here. For example, a single row hides it, and two rows
            // show it on both.
            if (informBeanList.size() > 1) {
                holder.IvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.IvDelete.setVisibility(View.GONE);
            }

            // Nothing here sets these views back to visible. Because type and sourceType do not
            // change after construction, every row gets the same visibility.
            if (type != null && type.equals("3")) {
                holder.linChooseDepartment.setVisibility(View.GONE);
                holder.linProductAmount.setVisibility(View.GONE);
            }
            if (type != null && type.equals("2")) {
                if (sourceType == 2) {
                    holder.linChooseDepartment.setVisibility(View.GONE);
                }
            }


            holder.tvDepartmentName.setText(dataBean.getAddressLabel());
            // The title and the key written into the bean both use position + 1, so row 0 becomes
            // 科室1： with key 1. Keys are renumbered only when rows are rebound, such as after
            // setData.
            holder.tvDepartmentTitle.setText("科室" + (position + 1) + "：");
            dataBean.setKey("" + (position + 1));

            // The pattern keeps at least one integer digit and exactly two decimals, e.g. 5 gives
            // 5.00 and 0.456 gives 0.46.
            DecimalFormat df = new DecimalFormat("#0.00");
            holder.tvCount.setText(dataBean.getAmount());
            holder.tvMoney.setText(dataBean.getPrice());

            // A null price clears the view's text.
            if (dataBean.getTax_exclusive_price() != null) {
                holder.tvExclusiveMoney.setText("" + df.format(dataBean.getTax_exclusive_price()));
            } else {
                holder.tvExclusiveMoney.setText("");
            }
            if (dataBean.getTaxprice() != null) {
                holder.tvTaxAmount.setText("" + df.format(dataBean.getTaxprice()));
            } else {
                holder.tvTaxAmount.setText("");
            }

            holder.linProductAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClickAddCount(position);
                }
            });
            holder.linChooseDepartment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClickChooseDeparment(position);
                }
            });
            holder.IvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does not change informBeanList here; the listener receives only
                    // the position.
                    onclickMessageSystem.OnclickDelete(position);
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
     * Caches the row's views once per inflated layout, so rebinding does no view lookups.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linProductAmount;
        private LinearLayout linChooseDepartment;
        private TextView tvDepartmentTitle;
        private ImageView IvDelete;

        private TextView tvDepartmentName;
        private TextView tvCount;
        private TextView tvMoney;
        private TextView tvExclusiveMoney;
        private TextView tvTaxAmount;


        public RoomViewHolder(View view) {
            super(view);
            linProductAmount = view.findViewById(R.id.lin_product_amount);
            linChooseDepartment = view.findViewById(R.id.lin_choose_department);
            tvDepartmentTitle = view.findViewById(R.id.tv_department_title);
            tvDepartmentName = view.findViewById(R.id.tv_department_name);
            tvCount = view.findViewById(R.id.tv_count);
            tvMoney = view.findViewById(R.id.tv_money);
            tvExclusiveMoney = view.findViewById(R.id.tv_exclusive_money);
            tvTaxAmount = view.findViewById(R.id.tv_tax_amount);
            IvDelete = view.findViewById(R.id.iv_delete_department);

        }


    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;

    }

    //订单操作接口
    public interface OnclickMessageSystem {
        void OnClickAddCount(int position);

        void OnClickChooseDeparment(int position);

        void OnclickDelete(int position);
    }


}
