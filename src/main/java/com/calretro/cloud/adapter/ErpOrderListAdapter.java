/*
 * Binds a list of order records to rows of a RecyclerView, one inflated item_erp_order_recycle row
 * per record. The list comes from the constructor or from setData, which swaps the whole reference
 * and redraws every row through notifyDataSetChanged. For each position, onBindViewHolder fills
 * the row from its record: date, customer name, order number, the joined product names, count line
 * and amount, a colored status label with its icon, a customer-type icon, and marker badges. The
 * checkbox shows only when the adapter was built with ischoose true, and tapping it toggles the
 * record's own check flag. A tap on the row body hands the row position to the listener set by
 * setMessageListener.
 */
package com.calretro.cloud.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.utils.DateUtil;

import java.util.List;

/**
 * Works on the raw RecyclerView.ViewHolder type, so each bind casts the holder to RoomViewHolder.
 * That cast holds because onCreateViewHolder makes no other holder type.
 */
public class ErpOrderListAdapter extends RecyclerView.Adapter {

    /**
     * List shown by the adapter, which may be null; getItemCount then reports zero rows. The
     * adapter keeps the caller's list reference rather than a copy of its own, so the checkbox
     * toggles write straight into the caller's records.
     */
    List<OrderPageVo.ContentDTO.DataDTO> informBeanList;
    /**
     * Holds only the last product name read by the name-joining loop in onBindViewHolder. Each
     * bind overwrites it, so after a bind it holds that record's final product name.
     */
    String proName;
    /**
     * Receiver for row-body taps, set through setMessageListener. It must be set before any row is
     * tapped, because the click handler calls it without a null check.
     */
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Fixed at construction and used on every bind. True shows each row's checkbox; false hides it
     * with GONE, so it takes no space in the row.
     */
    boolean ischoose = false;
    private Context mContext;

    public ErpOrderListAdapter(List<OrderPageVo.ContentDTO.DataDTO> informBeanList, Context context, boolean ischoose){
        this.mContext = context;
        this.informBeanList = informBeanList;
        this.ischoose = ischoose;
    }

    /**
     * Replaces the list reference and redraws all rows. Passing null empties the list, because
     * getItemCount then returns zero.
     */
    public void setData(List<OrderPageVo.ContentDTO.DataDTO> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent with attachToRoot false. The row gets the parent's layout
        // params, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_erp_order_recycle,viewGroup,false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        final RoomViewHolder holder = (RoomViewHolder) viewHolder;
        // Skips binding when the list is null or empty. getItemCount reports zero rows in both
        // cases, so normally no bind arrives then.
        if (informBeanList != null && informBeanList.size() > 0) {
            final OrderPageVo.ContentDTO.DataDTO dataBean = informBeanList.get(i);
            if (ischoose){
                holder.cbOrder.setVisibility(View.VISIBLE);
            }else {
                holder.cbOrder.setVisibility(View.GONE);
            }
            // Flips the check flag on the data item itself, so the selection is kept in the list
            // data rather than in the reused view, which shows the item's flag.
            holder.cbOrder.setChecked(dataBean.isCheck());
            // Each bind sets a new listener that captures this record, replacing the one left from
            // the record the reused view showed before. The toggle does not notify the adapter,
            // since the CheckBox has already switched its own checked state on the click.
            holder.cbOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataBean.isCheck()){
                        dataBean.setCheck(false);
                    }else {
                        dataBean.setCheck(true);
                    }

                }
            });
            // createdAt goes through DateUtil.getDateYmd before display; the other text fields are
            // shown as the record holds them.
            holder.tvOrderTime.setText(DateUtil.getDateYmd(dataBean.getCreatedAt()));
            holder.tvOrderHospital.setText(dataBean.getCustomerOrgName());
            // Hides the whole linYwy row, not only its text, when the saleman name is null or
            // empty; TextUtils.isEmpty treats both cases alike.
            if (TextUtils.isEmpty(dataBean.getSalemanName())){
                holder.linYwy.setVisibility(View.GONE);
            }else {
                holder.linYwy.setVisibility(View.VISIBLE);
            }
            holder.tvOrderNo.setText(dataBean.getOrderNo());
            holder.tvOrderYwy.setText(dataBean.getSalemanName());
            // Joins the item product names with a newline between them and none after the last.
            // Names A, B and C give "A\nB\nC", and an empty item list gives an empty string.
            StringBuffer stringBuffer = new StringBuffer();
            for (int j = 0;j<dataBean.getItemInfos().size();j++){
                proName = dataBean.getItemInfos().get(j).getProductName();
                if(j ==dataBean.getItemInfos().size() - 1) {
                    stringBuffer.append(proName);
                } else {
                    stringBuffer.append(proName + "\n");
                }
            }
            holder.tvOrderName.setText(stringBuffer.toString());
            // Builds the count line from the category and quantity fields. A category of 3 and a
            // quantity of 10 give 共3种10件   合计：, and the amount goes in the separate view that
            // follows.
            holder.tvOrderCount.setText("共"+dataBean.getSellCategory()+"种"+dataBean.getSellQty()+"件   合计：");
            // The amount must be non-null, because toString is called on it directly.
            holder.tvOrderMonry.setText(dataBean.getSellAmount().toString());

            // Maps status codes 1 to 7 to a label, a text color and an arrow icon. Code 1 uses
            // gray, 2 orange, 3 to 6 blue and 7 green, and all four blue codes share the same
            // icon.
            switch (dataBean.getStatus()){
                case 1:
                    holder.tvOrderStatus.setText("待提交");
                    holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.ebei333));
                    holder.ivOrderStatus.setImageResource(R.mipmap.ebei_order_right_gray);
                    break;
                case 2:
                    holder.tvOrderStatus.setText("审批中");
                    holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.order_right_orange));
                    holder.ivOrderStatus.setImageResource(R.mipmap.ebei_order_right_orange);
                    break;
                case 3:
                    holder.tvOrderStatus.setText("待出库");
                    holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.order_right_blue));
                    holder.ivOrderStatus.setImageResource(R.mipmap.ebei_order_right_blue);
                    break;
                case 4:
                    holder.tvOrderStatus.setText("部分出库");
                    holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.order_right_blue));
                    holder.ivOrderStatus.setImageResource(R.mipmap.ebei_order_right_blue);
                    break;
                case 5:
                    holder.tvOrderStatus.setText("已终止");
                    holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.order_right_blue));
                    holder.ivOrderStatus.setImageResource(R.mipmap.ebei_order_right_blue);
                    break;
                case 6:
                    holder.tvOrderStatus.setText("已作废");
                    holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.order_right_blue));
                    holder.ivOrderStatus.setImageResource(R.mipmap.ebei_order_right_blue);
                    break;
                case 7:
                    holder.tvOrderStatus.setText("已完成");
                    holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.order_right_green));
                    holder.ivOrderStatus.setImageResource(R.mipmap.ebei_order_right_green);
                    break;

            }
            // Type 1 has no statements and falls through to the case 2 and 3 branch. Types 1, 2
            // and 3 therefore all get the company icon, and type 4 gets the hospital icon.
            switch (dataBean.getCustomerOrgType()){
                case 1:

                case 2:
                case 3:
                    holder.ivOrderLeft.setImageResource(R.mipmap.ebei_order_company);
                    break;
                case 4:
                    holder.ivOrderLeft.setImageResource(R.mipmap.ebei_order_hospital);
                    break;

            }
            // The urgent badge is shown only for urgent orders. Both branches set its visibility,
            // so a reused row never keeps the previous record's badge.
            if (dataBean.isUrgent()){
                holder.tvOrderIsjj.setVisibility(View.VISIBLE);
            }else {
                holder.tvOrderIsjj.setVisibility(View.GONE);
            }
            // Sets tvOrderOhter from the whReject flag first. The processStatus block that follows
            // sets its visibility again in every branch, so its result decides what is shown. For
            // example, whReject true with an empty processStatus ends GONE.
            if (dataBean.isWhReject()){
                holder.tvOrderOhter.setVisibility(View.VISIBLE);
                holder.tvOrderOhter.setText("驳");
                holder.tvOrderOhter.setTextColor(mContext.getResources().getColor(R.color.order_text_red));
                holder.tvOrderOhter.setBackground(mContext.getResources().getDrawable(R.drawable.order_red_shape_r2));
            }else {
                holder.tvOrderOhter.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(dataBean.getProcessStatus())){

                holder.tvOrderOhter.setVisibility(View.GONE);

            }else {
                // processStatus is a string code. "4" gives the red badge with red text, the same
                // style as the whReject case; "5" gives a gray badge with gray text; any other
                // value hides the badge.
                switch (dataBean.getProcessStatus()){
                    case "4":
                        holder.tvOrderOhter.setVisibility(View.VISIBLE);
                        holder.tvOrderOhter.setText("驳");
                        holder.tvOrderOhter.setTextColor(mContext.getResources().getColor(R.color.order_text_red));
                        holder.tvOrderOhter.setBackground(mContext.getResources().getDrawable(R.drawable.order_red_shape_r2));
                        break;
                    case "5":
                        holder.tvOrderOhter.setVisibility(View.VISIBLE);
                        holder.tvOrderOhter.setText("撤");
                        holder.tvOrderOhter.setTextColor(mContext.getResources().getColor(R.color.ebei666));
                        holder.tvOrderOhter.setBackground(mContext.getResources().getDrawable(R.drawable.order_gray_shape_r2));
                        break;
                    default:
                        holder.tvOrderOhter.setVisibility(View.GONE);
                        break;
                }
            }

            // Each of sellType codes 1, 2 and 3 sets its own fixed type label in tvOrderType.
            switch (dataBean.getSellType()){
                case 1:
                    holder.tvOrderType.setText("普耗");
                    break;
                case 2:
                    holder.tvOrderType.setText("寄售");
                    break;
                case 3:
                    holder.tvOrderType.setText("跟台");
                    break;
            }




            // Passes the bind-time position i to the listener, not the record itself, so the
            // receiver has to map the position back to a record in its list.
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClick(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView makes no onBindViewHolder calls.
        if (informBeanList != null){
            return informBeanList.size();
        }else {
            return 0;
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem){
        this.onclickMessageSystem = onclickMessageSystem;
    }
    /**
     * Callback for row-body taps. Its argument is the adapter position as it was when the row was
     * bound.
     */
    public interface OnclickMessageSystem{
        void OnClick(int i);
    }

    /**
     * Looks up each child view once per inflated row. Later binds then only set values on the
     * stored references.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private TextView tvOrderNo;
        private ImageView ivOrderStatus;
        private ImageView ivOrderLeft;
        private TextView tvOrderTime;
        private TextView tvOrderStatus;
        private TextView tvOrderHospital;
        private TextView tvOrderType;
        private TextView tvOrderIsjj;
        private TextView tvYwy;
        private TextView tvOrderYwy;
        private LinearLayout linYwy;
        private TextView tvOrderName;
        private TextView tvOrderCount;
        private TextView tvOrderMonry;
        private TextView tvOrderOhter;
        private CheckBox cbOrder;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);

            mLinItem = (LinearLayout) itemView.findViewById(R.id.lin_item);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
            ivOrderStatus = (ImageView) itemView.findViewById(R.id.iv_order_status);
            ivOrderLeft = (ImageView) itemView.findViewById(R.id.iv_order_left);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            tvOrderHospital = (TextView) itemView.findViewById(R.id.tv_order_hospital);
            tvOrderType = (TextView) itemView.findViewById(R.id.tv_order_type);
            tvOrderIsjj = (TextView) itemView.findViewById(R.id.tv_order_isjj);
            tvOrderYwy = (TextView) itemView.findViewById(R.id.tv_order_ywy);
            tvOrderName = (TextView) itemView.findViewById(R.id.tv_order_name);
            tvOrderCount = (TextView) itemView.findViewById(R.id.tv_order_count);
            tvOrderMonry = (TextView) itemView.findViewById(R.id.tv_order_monry);
            tvOrderOhter = (TextView) itemView.findViewById(R.id.tv_order_ohter);
            cbOrder = (CheckBox) itemView.findViewById(R.id.cb_order);
            linYwy = (LinearLayout) itemView.findViewById(R.id.lin_ywy);
            tvYwy = (TextView) itemView.findViewById(R.id.tv_ywy);
        }
    }
}
