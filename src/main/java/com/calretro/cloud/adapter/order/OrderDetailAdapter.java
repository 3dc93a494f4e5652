/*
 * Shows an order's detail as one row per delivery-address group, followed by a single footer row
 * carrying order-wide data. getItemCount always adds one slot for the footer, and getItemViewType
 * marks the last slot as FOOT_VIEW when groups exist. onCreateViewHolder inflates a different
 * layout per type, and RoomViewHolder looks up only that layout's views. Group rows show an
 * address header when the address changes from the previous row. They also have a toggle that
 * expands or collapses the group's nested item list by flipping the group's isShow flag. Footer
 * data comes only from setData, and every tap is forwarded to the listener set through
 * setMessageListener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderDetailsVo;
import com.calretro.cloud.utils.DateUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Address groups, one row each; a group's isShow flag survives rebinds and decides whether its
     * items are expanded.
     */
    List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO> stickyExampleModels;
    /**
     * Order-wide data for the footer; the constructor leaves it null, so the footer binds nothing
     * until setData supplies it.
     */
    OrderDetailsVo.ContentDTO contentDTO ;
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Regular rows use the base adapter's default type 0, so the value 1 is enough to tell the
     * footer apart.
     */
    private static final int FOOT_VIEW = 1;
    // itemView的tag: 标记该条是否显示黏性头部
    public static final int FIRST_STICKY_VIEW = 1;
    /**
     * These values are written as itemView tags to say whether a row shows its address header.
     * They are not view types, so FIRST_STICKY_VIEW sharing the value 1 with FOOT_VIEW causes no
     * clash. This class only writes the tags.
     */
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public OrderDetailAdapter(List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO> stickyExampleModels, Context mContext) {
        this.mContext = mContext;
        this.stickyExampleModels = stickyExampleModels;
    }

    public void setData(List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO> stickyExampleModels,OrderDetailsVo.ContentDTO contentDTO){
        this.stickyExampleModels = stickyExampleModels;
        this.contentDTO = contentDTO;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 如果列表为空, 仍然显示一个空的sticky的itemview

        if(stickyExampleModels != null && !stickyExampleModels.isEmpty()){
            // The condition reduces to position == size, the index of the footer slot. With three
            // groups getItemCount is 4 and position 3 is the footer; with no groups the lone slot
            // keeps the default type.
            if (position + 1 == stickyExampleModels.size() + 1){
                return FOOT_VIEW;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is passed on to the holder so it looks up ids that exist in the inflated
        // layout.
        if (viewType == FOOT_VIEW) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_recyclerview_footview, viewGroup, false);
            RoomViewHolder roomViewHolder = new RoomViewHolder(itemView,viewType);
            return roomViewHolder;
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_recycle,viewGroup,false);
            RoomViewHolder mapViewHolder = new RoomViewHolder(view,viewType);
            return mapViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder roomViewHolder = (RoomViewHolder) viewHolder;
        // With a null or empty group list nothing is bound, not even the footer data, so the
        // single slot stays as inflated.
        if (stickyExampleModels != null && stickyExampleModels.size() > 0) {
            int viewType = getItemViewType(position);
            if (viewType == FOOT_VIEW) {
                // The footer needs contentDTO from setData; without it the footer's views keep
                // their inflated content.
                if(contentDTO != null){
                    if(contentDTO.getSalemanInfos() != null){
                        // Phone rows get their own nested adapter on each bind; a tap reports the
                        // index within the SalemanInfos list through OnClickOrderCallPhone.
                        OrderPhoneAdapter orderPhoneAdapter = new OrderPhoneAdapter(contentDTO.getSalemanInfos(), mContext);
                        RecyclerUtil.getRecyclerVerticalNoScroll(roomViewHolder.rvOrderPhone,mContext).setAdapter(orderPhoneAdapter);
                        orderPhoneAdapter.setMessageListener(new OrderPhoneAdapter.OnclickMessageSystem() {
                            @Override
                            public void OnClick(int mposition) {
                                onclickMessageSystem.OnClickOrderCallPhone(mposition);
                            }
                        });
                    }
                    // contentDTO is read when the tap happens, so the invoice callback fires only
                    // if invoice info exists at that moment, including after a later setData.
                    roomViewHolder.linInvoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(contentDTO.getInvoiceInfo() != null){
                                onclickMessageSystem.OnClickInvoice();
                            }
                        }
                    });
                    roomViewHolder.ivOrderCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickMessageSystem.OnClickOrderNumCopy();
                        }
                    });
                    // Concatenating with "" turns the category into a string for setText; quantity
                    // and amount fall back to empty text when null.
                    roomViewHolder.tvOrderCpzl.setText(contentDTO.getSellCategory()+"");
                    roomViewHolder.tvOrderCount.setText(contentDTO.getSellQty() == null ?"" :contentDTO.getSellQty()+"");
                    roomViewHolder.tvOrderMoney.setText(contentDTO.getSellAmount() !=null ? contentDTO.getSellAmount().toString():"");
                    roomViewHolder.tvOrderReason.setText(contentDTO.getRemark());
                    // With no invoice info the title field reads "无发票" instead of staying blank.
                    if(contentDTO.getInvoiceInfo() != null){
                        roomViewHolder.tvOrderTaitou.setText(contentDTO.getInvoiceInfo().getTitle());
                    }else{
                        roomViewHolder.tvOrderTaitou.setText("无发票");
                    }
                    // Order number and creator fall back to "-" when null or empty. A null
                    // creation time also shows "-", and any other time is formatted by
                    // DateUtil.getDateYmd.
                    roomViewHolder.tvOrderNum.setText(TextUtils.isEmpty(contentDTO.getOrderNo()) ? "-" :contentDTO.getOrderNo());
                    roomViewHolder.tvOrderUsername.setText(TextUtils.isEmpty(contentDTO.getCreateUser()) ? "-" :contentDTO.getCreateUser());
                    roomViewHolder.tvOrderTime.setText(contentDTO.getCreatedAt()==null ?"-" : DateUtil.getDateYmd(contentDTO.getCreatedAt()));
                    // Payable types 1 to 3 each map to a fixed label; any other value leaves the
                    // text unchanged.
                    switch (contentDTO.getPayableType()){
                        case 1:
                            roomViewHolder.tvOrderXieyi.setText("先货后款");
                            break;
                        case 2:
                            roomViewHolder.tvOrderXieyi.setText("先款后货");
                            break;
                        case 3:
                            roomViewHolder.tvOrderXieyi.setText("预付定金");
                            break;
                    }
                    roomViewHolder.tvOrderPss.setText(!TextUtils.isEmpty(contentDTO.getDistributorName()) ?contentDTO.getDistributorName():"-");

                }

            } else {
                // Because the footer is the last slot, positions 0 to size-1 map directly onto
                // group indexes.
                OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO bean =stickyExampleModels.get(position);
                if(bean.getAddressString() == null){
                    roomViewHolder.mTvOrderAddress.setText("暂无收货地址");
                }else{
                    // Spaces are stripped only for the emptiness check: an address made only of
                    // spaces gets the placeholder, while a non-blank one is shown with its spaces
                    // intact.
                    String address =!TextUtils.isEmpty(bean.getAddressString().replaceAll(" ","")) ? bean.getAddressString():"暂无收货地址";
                    roomViewHolder.mTvOrderAddress.setText(address);
                }

                // Builds the contact line as the name plus one space, then the phone. Name "A" and
                // phone "1" give "A 1", no name gives just "1", and neither gives an empty line.
                StringBuffer sRemark=new StringBuffer();
                if(TextUtils.isEmpty(bean.getReceiverName())){
                    sRemark.append("");
                }else{
                    sRemark.append(bean.getReceiverName()+" ");
                }
                if(TextUtils.isEmpty(bean.getReceiverPhone())){
                    sRemark.append("");
                }else{
                    sRemark.append(bean.getReceiverPhone());
                }
                roomViewHolder.mTvNamePhone.setText(sRemark.toString());
                // Both branches set visibility explicitly so recycled holders don't keep a stale
                // header. For addresses X, X, Y, rows 0 and 2 show the header (tagged FIRST and
                // HAS) and row 1 hides it (NONE); TextUtils.equals treats two null addresses as
                // equal.
                if (position == 0) {//第一条
                    roomViewHolder.linItem.setVisibility(View.VISIBLE);
                    roomViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    // 将前一个数据项的地址与本数据项的地址比较, 若不同则显示sticky
                    if (!TextUtils.equals(bean.getAddressString(),stickyExampleModels.get(position-1).getAddressString())) {
                        roomViewHolder.linItem.setVisibility(View.VISIBLE);
                        roomViewHolder.itemView.setTag(HAS_STICKY_VIEW);
                    } else {
                        roomViewHolder.linItem.setVisibility(View.GONE);
                        roomViewHolder.itemView.setTag(NONE_STICKY_VIEW);
                    }
                }

                // 用position设置View的Description
                String tags = "" + position;
                roomViewHolder.itemView.setContentDescription(tags);
                List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO> mlist =bean.getOrderItemInfos();
                List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO> mlistShow ;
                // Collapsed groups pass subList(0,0), an empty view over the same list, so the
                // nested list has no rows; expanded groups pass the whole list.
                if(!stickyExampleModels.get(position).isShow){
                    roomViewHolder.tvItemZk.setText("展开");
                    roomViewHolder.ivItemZk.setImageResource(R.mipmap.ebei_order_detail_zk);
                    mlistShow = mlist.subList(0,0);
                }else{
                    roomViewHolder.tvItemZk.setText("收起");
                    roomViewHolder.ivItemZk.setImageResource(R.mipmap.ebei_order_detail_sq);
                    mlistShow = mlist;

                }
                // A fresh item adapter is created on each bind; its tap reports both the group
                // position and the item index within that group to OnClickOrderDetails.
                OrderDetailItemAdapter orderDetailItemAdapter = new OrderDetailItemAdapter(mlistShow, mContext);
                RecyclerUtil.getRecyclerVerticalNoScroll(roomViewHolder.mRvItemDetail, mContext).setAdapter(orderDetailItemAdapter);
                orderDetailItemAdapter.setMessageListener(new OrderDetailItemAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int mposition) {
                        onclickMessageSystem.OnClickOrderDetails(position,mposition);
                    }
                });
                // The toggle flips isShow on the model, updates the label and icon in place and
                // calls setData only on the nested adapter, so just the inner list redraws.
                // Because the flag lives on the model, the next bind of this row restores the same
                // state.
                roomViewHolder.mLinItemZk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO> informBeanListShow ;
                        if(stickyExampleModels.get(position).isShow){
                            stickyExampleModels.get(position).setShow(false);
                            roomViewHolder.tvItemZk.setText("展开");
                            roomViewHolder.ivItemZk.setImageResource(R.mipmap.ebei_order_detail_zk);
                            informBeanListShow = mlist.subList(0,0);
                        }else{
                            stickyExampleModels.get(position).setShow(true);
                            roomViewHolder.tvItemZk.setText("收起");
                            roomViewHolder.ivItemZk.setImageResource(R.mipmap.ebei_order_detail_sq);
                            informBeanListShow =mlist;
                        }
                        orderDetailItemAdapter.setData(informBeanListShow);

                    }
                });

            }

        }
    }

    /**
     * Always one more than the group count for the footer; a null list still reports 1.
     */
    @Override
    public int getItemCount() {
        if (stickyExampleModels != null) {
            return stickyExampleModels.size()+1;
        } else {
            return 1;
        }
    }
    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Callbacks for the footer's copy and invoice taps, nested item taps and phone taps; the
     * adapter only forwards events to them.
     */
    public interface OnclickMessageSystem {
        void OnClickOrderNumCopy();
        void OnClickInvoice();
        void OnClickOrderDetails(int position,int mposition);
        void OnClickOrderCallPhone(int mposition);
    }

    /**
     * One holder class serves both layouts. Only the fields for its view type are looked up and
     * the rest stay null, so binding code must match the type.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linItem;
        private TextView tvItemZk;
        private ImageView ivItemZk;
        private LinearLayout mLinItemZk;
        private TextView mTvOrderAddress;
        private TextView mTvNamePhone;
        private RecyclerView mRvItemDetail;

        private TextView tvOrderCpzl;
        private TextView tvOrderCount;
        private TextView tvOrderMoney;
        private TextView tvOrderReason;
        private TextView tvOrderTaitou;
        private TextView tvOrderNum;

        private TextView tvOrderUsername;
        private TextView tvOrderTime;
        private TextView tvOrderXieyi;
        private TextView tvOrderPss;
        private LinearLayout linInvoice;
        private LinearLayout ivOrderCopy;
        private RecyclerView rvOrderPhone;
        public RoomViewHolder(View itemView,int viewType) {
            super(itemView);
            if (viewType != FOOT_VIEW) {
                linItem=(LinearLayout)itemView.findViewById(R.id.lin_header);
                tvItemZk=(TextView) itemView.findViewById(R.id.tv_item_zk);
                ivItemZk=(ImageView) itemView.findViewById(R.id.iv_item_zk);
                mLinItemZk=(LinearLayout)itemView.findViewById(R.id.lin_item_zk);
                mTvOrderAddress=(TextView) itemView.findViewById(R.id.tv_order_address);
                mTvNamePhone=(TextView) itemView.findViewById(R.id.tv_name_phone);
                mRvItemDetail=(RecyclerView)itemView.findViewById(R.id.rv_detail_item);
            }else{
                tvOrderCpzl=(TextView)itemView.findViewById(R.id.tv_order_type);
                tvOrderCount=(TextView)itemView.findViewById(R.id.tv_order_count);
                tvOrderMoney=(TextView)itemView.findViewById(R.id.tv_order_money);
                tvOrderReason=(TextView)itemView.findViewById(R.id.tv_order_reason);
                tvOrderTaitou=(TextView)itemView.findViewById(R.id.tv_order_taitou);
                tvOrderNum=(TextView)itemView.findViewById(R.id.tv_order_num);
                tvOrderUsername=(TextView)itemView.findViewById(R.id.tv_order_username);
                tvOrderTime=(TextView)itemView.findViewById(R.id.tv_order_time);
                tvOrderXieyi=(TextView)itemView.findViewById(R.id.tv_order_xieyi);
                tvOrderPss=(TextView)itemView.findViewById(R.id.tv_order_pss);
                linInvoice=(LinearLayout)itemView.findViewById(R.id.lin_invoice);
                ivOrderCopy=(LinearLayout)itemView.findViewById(R.id.iv_order_copy);
                rvOrderPhone=(RecyclerView)itemView.findViewById(R.id.rv_order_phone);
            }

        }
    }
}
