/*
 * Binds a list of member entries into selectable rows, each showing an avatar, the name, the
 * department and a check icon. Taps on the check icon are passed to a listener with the row
 * position. The list is held by reference, and setData swaps it and rebinds every row. The check
 * icon's look comes only from each entry's member and check flags, which the adapter never
 * changes, so a caller reacting to a tap must update the entry and refresh. The listener must be
 * set through setMessageListener before any check icon is tapped.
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
import com.calretro.cloud.model.customer.ResultMemberBean;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class AddMemberListAdapter extends RecyclerView.Adapter {

    /**
     * Rows come straight from this list; a null list gives zero rows through getItemCount.
     */
    List<ResultMemberBean.ContentDTO> informBeanList;
    private Context mContext;
    /**
     * Stays null until setMessageListener is called, and the check-icon click handler calls it
     * without a check.
     */
    OnclickMessageSystem onclickMessageSystem;

    public AddMemberListAdapter(List<ResultMemberBean.ContentDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the reference and calls notifyDataSetChanged, so every visible row is bound again;
     * passing null empties the view.
     */
    public void setData(List<ResultMemberBean.ContentDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_add_member_list, parent, false);
        return new RoomViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final RoomViewHolder holder = (RoomViewHolder) holder1;

        // With an empty or null list getItemCount is 0, so this guard only protects against a list
        // swapped without a refresh.
        if (informBeanList != null && informBeanList.size() > 0) {
            // The divider is hidden only on the last row. Other rows show it.
            if (position == informBeanList.size() - 1) {// 最后一个不显示线
                holder.viewAddMember.setVisibility(View.GONE);
            } else {
                holder.viewAddMember.setVisibility(View.VISIBLE);
            }

            ResultMemberBean.ContentDTO dto = informBeanList.get(position);
            // With no image URL, a text avatar built from the name is shown in place of the image,
            // and the unused view is hidden so a recycled row shows only one.
            if (TextUtils.isEmpty(dto.getImageUrl())) {
                holder.tvUserHead.setVisibility(View.VISIBLE);
                holder.ivMemberHead.setVisibility(View.GONE);
                // In this branch the real name must be non-null, since its length is taken.
                int len = dto.getRealName().length();
                // Longer names keep only their last two characters: a three-character name "ABC"
                // has len 3, so substring(1, 3) gives "BC"; names of two or fewer characters are
                // shown whole.
                if (len > 2) {
                    holder.tvUserHead.setText(dto.getRealName().substring(len - 2, len));
                } else {
                    holder.tvUserHead.setText(dto.getRealName());
                }
            } else {
                // GlideUtils.init is called with the adapter's context before each load.
                GlideUtils.init(mContext);
                holder.tvUserHead.setVisibility(View.GONE);
                holder.ivMemberHead.setVisibility(View.VISIBLE);
                GlideUtils.loadDefaultCorners(holder.ivMemberHead, dto.getImageUrl());
            }
            // Existing members get the gray icon and a disabled check. Others show the pressed or
            // normal icon depending on isCheck, and both cases re-enable the icon.
            if (dto.isMember()) {
                holder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_gray);
                holder.ivCheck.setEnabled(false);
            } else {
                if (dto.isCheck()) {// 在已选列表中
                    holder.ivCheck.setEnabled(true);
                    holder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_pressed);
                } else {
                    holder.ivCheck.setEnabled(true);
                    holder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_normal);
                }
            }

            holder.tvMemberName.setText(dto.getRealName());
            holder.tvMemberDept.setText(dto.getDeptName());
            // A new listener is set on each bind and captures the position of that bind, which is
            // what the callback reports.
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClick(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (informBeanList != null) {
            return informBeanList.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once per inflated row so binding only sets their content.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private View viewAddMember;
        private ImageView ivMemberHead;
        private TextView tvMemberName;
        private TextView tvMemberDept;
        private TextView tvUserHead;

        public RoomViewHolder(View itemView) {
            super(itemView);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            viewAddMember = itemView.findViewById(R.id.view_add_member);
            ivMemberHead = (ImageView) itemView.findViewById(R.id.iv_member_head);
            tvMemberName = (TextView) itemView.findViewById(R.id.tv_member_name);
            tvMemberDept = (TextView) itemView.findViewById(R.id.tv_member_dept);
            tvUserHead = (TextView) itemView.findViewById(R.id.tv_user_head);

        }
    }

    /**
     * Receives the position of the row whose check icon was tapped.
     */
    public interface OnclickMessageSystem {
        void OnClick(int posistion);
    }


    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
