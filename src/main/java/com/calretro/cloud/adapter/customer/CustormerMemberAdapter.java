/*
 * Shows a list of group members in a RecyclerView, one row each, with an avatar, name, department
 * and role badge, and passes taps on to a listener. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it from informBeanList. Every tap calls the OnclickMessageSystem stored
 * by setMessageListener, so that listener must be set before rows can be tapped. Tapping the role
 * badge opens a popup built by popWindow, and its two options report the chosen role through the
 * same listener.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class CustormerMemberAdapter extends RecyclerView.Adapter {
    /**
     * Rows shown by the adapter. It may be null, in which case getItemCount reports 0. setData
     * replaces the whole list.
     */
    List<GroupListVo.ContentDTO.UsersDTO> informBeanList;
    /**
     * Holds the most recently opened role popup. Each call to popWindow overwrites it, and the
     * popup's option handlers dismiss whatever this field refers to when they run.
     */
    private PopupWindow mPopWindow;
    private Context mContext;
    /**
     * Receiver of row, delete and role-choice taps. Only setMessageListener assigns it.
     */
    OnclickMessageSystem onclickMessageSystem;

    public CustormerMemberAdapter(List<GroupListVo.ContentDTO.UsersDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Swaps in the new list reference and asks RecyclerView to rebind every row, because no finer
     * change information is given.
     */
    public void setData(List<GroupListVo.ContentDTO.UsersDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_customer_list_member, parent, false);
        RoomViewHolder viewHolder = new RoomViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        RoomViewHolder holder = (RoomViewHolder) holder1;
        if (informBeanList != null && informBeanList.size() > 0) {
            GroupListVo.ContentDTO.UsersDTO bean = informBeanList.get(position);
            //设置头像
            if (TextUtils.isEmpty(bean.getImageUrl())) {
                // With no image URL the text avatar takes the place of the image view. Both
                // visibilities are set on every bind because a recycled row may still carry the
                // opposite state.
                holder.tvUserHead.setVisibility(View.VISIBLE);
                holder.ivMemberHead.setVisibility(View.GONE);
                //charIndex是名字的长度
                int charIndex = bean.getRealName().length();
                //如果字符大于2，那么显示处理好的最后两位字符
                if (charIndex > 2) {
                    // Keeps the last two characters. A name of length 5, for example, gives
                    // substring(3, 5). Names of length 1 or 2 take the else branch and are shown
                    // whole.
                    holder.tvUserHead.setText(bean.getRealName().substring(charIndex - 2, charIndex));
                } else {
                    holder.tvUserHead.setText(bean.getRealName());
                }
            } else {
                //应用初始化，设置上下文
                GlideUtils.init(mContext);
                // An image URL exists, so the picture view is shown and the text avatar hidden.
                // GlideUtils is given the context before the URL is loaded.
                holder.tvUserHead.setVisibility(View.GONE);
                holder.ivMemberHead.setVisibility(View.VISIBLE);
                GlideUtils.loadDefaultCorners(holder.ivMemberHead, bean.getImageUrl());
            }

            //设置名字
            holder.tvMemberName.setText(bean.getRealName());
            //设置部门
            holder.tvMemberDept.setText(bean.getDeptName());
            //设置负责人或者参与人
            if (bean.isDirector()) {
                // Director rows get the director label and styling and hide the delete area, so
                // only non-director rows offer deletion.
                holder.tvMemberDirector.setText("负责人");
                holder.tvMemberDirector.setBackground(mContext.getResources().getDrawable(R.drawable.wathetblue_shape_r4));
                holder.tvMemberDirector.setTextColor(mContext.getResources().getColor(R.color.button_end));
                holder.linDelete.setVisibility(View.GONE);
            } else {
                // Every other member gets the participant label and styling, and the delete area
                // is shown again. This undoes a hidden state left over from a recycled director
                // row.
                holder.tvMemberDirector.setText("参与人");
                holder.tvMemberDirector.setBackground(mContext.getResources().getDrawable(R.drawable.f5_shape_r4));
                holder.tvMemberDirector.setTextColor(mContext.getResources().getColor(R.color.ebei666));
                holder.linDelete.setVisibility(View.VISIBLE);
            }

            //设置负责人或者参与人
            holder.tvMemberDirector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time goes to the popup, which later reports it
                    // together with the chosen role.
                    popWindow(holder.tvMemberDirector, position);
                }
            });

            //删除
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete and row taps pass only the bound position, so the listener has to
                    // look up the member in its own copy of the list.
                    onclickMessageSystem.OnClickDelete(position);
                }
            });

            holder.lin_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClickChoose(position);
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

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Callbacks for this adapter's taps. OnClickChoose fires for the whole row and OnClickDelete
     * for the delete icon. OnClickpermission fires for a popup choice, where true means the
     * principal option and false the participant option.
     */
    public interface OnclickMessageSystem {
        void OnClickChoose(int positon);

        void OnClickpermission(int positon, boolean directionOrPart);

        void OnClickDelete(int positon);

    }

    /**
     * Looks up each row's views once, when the layout is inflated, so binding does not search the
     * view tree again.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private TextView ivDelete;
        private ImageView ivMemberHead;
        private TextView tvUserHead;
        private TextView tvMemberName;
        private TextView tvMemberDirector;
        private TextView tvMemberDept;
        private LinearLayout linDelete;
        private LinearLayout lin_item;

        public RoomViewHolder(View itemView) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivMemberHead = itemView.findViewById(R.id.iv_member_head);
            tvUserHead = itemView.findViewById(R.id.tv_user_head);
            tvMemberName = itemView.findViewById(R.id.tv_member_name);
            tvMemberDirector = itemView.findViewById(R.id.tv_member_director);
            tvMemberDept = itemView.findViewById(R.id.tv_member_dept);
            linDelete = itemView.findViewById(R.id.lin_delete);
            lin_item = itemView.findViewById(R.id.lin_item);


        }
    }


    /**
     * 权限设置弹框
     */
    private void popWindow(View v, int position) {
        // A new popup is inflated on every badge tap. It is sized to its content and not attached
        // to a parent.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.activity_member_popwindow, null);
        mPopWindow = new PopupWindow(view);
        //设置宽高
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is made focusable so it takes input. It is then shown under v, shifted 60 to
        // the left and 5 down from the anchor's bottom-left corner. Its option listeners are
        // attached only after it is already showing.
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置浮动
        mPopWindow.setFocusable(true);
        //弹出
        //以v底部的左边为初始位置弹出
        mPopWindow.showAsDropDown(v, -60, 5);

        LinearLayout linPricipal=view.findViewById(R.id.lin_pop_principal);
        LinearLayout linParticipant=view.findViewById(R.id.lin_pop_participant);

        linPricipal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Principal option: reports true for this row, then closes the popup.
                onclickMessageSystem.OnClickpermission(position, true);
                mPopWindow.dismiss();
            }
        });

        linParticipant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Participant option: reports false for this row, then closes the popup.
                onclickMessageSystem.OnClickpermission(position, false);
                mPopWindow.dismiss();
            }
        });
    }

}
