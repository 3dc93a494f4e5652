/*
 * Lists salesmen as selectable rows, each with an avatar, a name and a check mark, and reports
 * taps by position. setData stores both the list and a from mode string. When from is "consignee"
 * the check mark is hidden; otherwise it shows the pressed or normal image according to the item's
 * isCheck flag. setData must be called with a non-null mode before rows bind, because binding
 * calls from.equals, and setMessageListener must be called before any tap.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.SalemanListVo;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class ConsignListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<SalemanListVo.ContentDTO.DataDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Mode string set only through setData and compared with "consignee" on every bind.
     */
    private String from;

    public ConsignListAdapter(List<SalemanListVo.ContentDTO.DataDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Updates the mode and the list together before the single full rebind, so every row is drawn
     * with the new mode.
     */
    public void setData(List<SalemanListVo.ContentDTO.DataDTO> informBeanList, String from) {
        this.from = from;
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsignListAdapter.RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_member_list, viewGroup, false);
        return new ConsignListAdapter.RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ConsignListAdapter.RoomViewHolder roomViewHolder = (ConsignListAdapter.RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // The divider under a row is hidden only for the last item and shown again for the
            // others, because holders are reused.
            if (position == informBeanList.size() - 1) {
                roomViewHolder.viewAddMember.setVisibility(View.GONE);
            } else {
                roomViewHolder.viewAddMember.setVisibility(View.VISIBLE);
            }
            SalemanListVo.ContentDTO.DataDTO dataDTO = informBeanList.get(position);
            if(from.equals("consignee")){
                roomViewHolder.ivCheck.setVisibility(View.GONE);
            }else {
                roomViewHolder.ivCheck.setVisibility(View.VISIBLE);
            }

            // Without an image URL, a text badge shows the last two characters of the name: a
            // four-character name ABCD gives CD, and names of two characters or fewer appear
            // whole. Only one of the badge and the image view is visible at a time.
            if (TextUtils.isEmpty(dataDTO.getImageUrl())) {
                roomViewHolder.tvUserHead.setVisibility(View.VISIBLE);
                roomViewHolder.ivMemberHead.setVisibility(View.GONE);
                int number = dataDTO.getSalemanName().length();
                if (number > 2) {
                    roomViewHolder.tvUserHead.setText(dataDTO.getSalemanName().substring(number - 2, number));
                } else {
                    roomViewHolder.tvUserHead.setText(dataDTO.getSalemanName());
                }
            } else {
                // The image helper is initialised with this adapter's context before it loads the
                // URL into the rounded-corner view.
                GlideUtils.init(mContext);
                roomViewHolder.tvUserHead.setVisibility(View.GONE);
                roomViewHolder.ivMemberHead.setVisibility(View.VISIBLE);
                GlideUtils.loadDefaultCorners(roomViewHolder.ivMemberHead, dataDTO.getImageUrl());
            }
            // The check image reflects the item's isCheck flag at bind time, so a new selection
            // appears only after the row is rebound.
            if (dataDTO.isCheck()) {
                roomViewHolder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_pressed);
            } else {
                roomViewHolder.ivCheck.setEnabled(true);
                roomViewHolder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_normal);
            }
            roomViewHolder.tvMemberName.setText(dataDTO.getSalemanName());
            // The department line is hidden on every bind in this list.
            roomViewHolder.tvMemberDept.setVisibility(View.GONE);
            // A new listener is set on each bind and captures the bound position.
            roomViewHolder.linItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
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

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem messageListener) {
        this.onclickMessageSystem = messageListener;
    }

    /**
     * Caches the row's check mark, container, divider, avatar views and texts, looked up once per
     * holder.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private LinearLayout linItem;
        private View viewAddMember;

        private ImageView ivMemberHead;
        private TextView tvMemberName;
        private TextView tvMemberDept;
        private TextView tvUserHead;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivCheck = itemView.findViewById(R.id.iv_check);
            this.linItem = itemView.findViewById(R.id.lin_item);
            this.viewAddMember = itemView.findViewById(R.id.view_add_member);

            this.ivMemberHead = itemView.findViewById(R.id.iv_member_head);
            this.tvMemberName = itemView.findViewById(R.id.tv_member_name);
            this.tvMemberDept = itemView.findViewById(R.id.tv_member_dept);
            this.tvUserHead = itemView.findViewById(R.id.tv_user_head);
        }
    }
}
