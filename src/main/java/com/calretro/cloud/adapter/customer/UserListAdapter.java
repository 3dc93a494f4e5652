/*
 * Binds a list of user records to rows of the item_add_member_list layout in a RecyclerView. Each
 * row shows either a remote avatar image or a text avatar made from the name, plus a check icon,
 * the name and the department. The adapter holds the list by reference, and setData swaps it in
 * whole and redraws every row. getItemCount and onBindViewHolder both read that one list. A tap on
 * a row passes that row's position to the listener set through setMessageListener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ListUserVo;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list for the rows. It may be null, in which case getItemCount reports 0 and no row
     * is bound.
     */
    List<ListUserVo.ContentDTO.DataDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;

    private String from;

    public UserListAdapter(List<ListUserVo.ContentDTO.DataDTO> informBeanList, Context context) {
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Keeps the caller's list reference instead of copying it. notifyDataSetChanged rebinds every
     * row because no diff is computed.
     */
    public void setData(List<ListUserVo.ContentDTO.DataDTO> userList, String from) {
        this.from=from;
        this.informBeanList = userList;
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row layout params from the RecyclerView and
        // leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_member_list, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates RoomViewHolder instances.
        final RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // Only the last row hides the divider view. With 3 users, positions 0 and 1 show it
            // and position 2 hides it.
            if (position == informBeanList.size() - 1) {
                roomViewHolder.viewAddMember.setVisibility(View.GONE);
            } else {
                roomViewHolder.viewAddMember.setVisibility(View.VISIBLE);
            }
            ListUserVo.ContentDTO.DataDTO user = informBeanList.get(position);
            // With no image URL, the text avatar takes the place of the image view.
            if(TextUtils.isEmpty(user.getImageUrl())){
                roomViewHolder.tvUserHead.setVisibility(View.VISIBLE);
                roomViewHolder.ivMemberHead.setVisibility(View.GONE);
                // The text avatar keeps the last two characters of the real name. A 4-character
                // name gives substring(2, 4), and a name of 2 characters or fewer is shown whole.
                int textLenth = user.getRealName().length();
                if(textLenth>2){
                    roomViewHolder.tvUserHead.setText(user.getRealName().substring(textLenth-2,textLenth));

                }else{
                    roomViewHolder.tvUserHead.setText(user.getRealName());
                }

            }else{
                // Visibility is set on both views in every branch because a recycled row may still
                // carry the other state.
                GlideUtils.init(mContext);
                roomViewHolder.tvUserHead.setVisibility(View.GONE);
                roomViewHolder.ivMemberHead.setVisibility(View.VISIBLE);
                GlideUtils.loadDefaultCorners(roomViewHolder.ivMemberHead, user.getImageUrl());
            }
            // Each branch sets the check icon, so a recycled row never keeps the previous user's
            // check state.
            if (user.isCheck()) {
                roomViewHolder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_pressed);
            } else {
                roomViewHolder.ivCheck.setEnabled(true);
                roomViewHolder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_normal);
            }

            roomViewHolder.tvMemberName.setText(user.getRealName());
            roomViewHolder.tvMemberDept.setText(user.getDeptName());
            // The listener captures the position from this bind, so it reports the position the
            // row had when it was last bound.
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
        // A null list counts as zero rows, so RecyclerView requests no binds.
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }

    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not repeat
     * findViewById.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linItem;
        private ImageView ivCheck;
        private ImageView ivMemberHead;
        private TextView tvMemberName;
        private TextView tvMemberDept;
        private TextView tvUserHead;
        private View viewAddMember;

        public RoomViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            linItem = itemView.findViewById(R.id.lin_item);
            viewAddMember = itemView.findViewById(R.id.view_add_member);
            ivMemberHead = itemView.findViewById(R.id.iv_member_head);
            tvMemberName = itemView.findViewById(R.id.tv_member_name);
            tvMemberDept = itemView.findViewById(R.id.tv_member_dept);
            tvUserHead = itemView.findViewById(R.id.tv_user_head);

        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Callback that receives the position of a tapped row.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

}
