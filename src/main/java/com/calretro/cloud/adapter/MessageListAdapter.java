/*
 * Shows message records in a RecyclerView, one item_message_recycle row each. Binding fills the
 * title, the content and a time string that DateUtils makes from addTime. It shows a red flag for
 * unread records and hides the more arrow for jump types 0 and 3. Data comes from the constructor
 * or setData, which replaces the list and redraws all rows. Taps on a row pass its position to the
 * listener from setMessageListener, and the adapter never changes the read flag itself.
 */
package com.calretro.cloud.adapter;

import android.annotation.SuppressLint;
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
import com.calretro.cloud.model.message.MessageListBean;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {

    List<MessageListBean.ContentDTO.DataDTO> informBeanList;
    /**
     * Set via setMessageListener. The row click handler calls it without a null check, so it must
     * be set before any row can be tapped.
     */
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

    public MessageListAdapter(List<MessageListBean.ContentDTO.DataDTO> informBeanList, Context context){
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Swaps in a new list reference and redraws all rows. Read state shown on screen changes only
     * through such a refresh, since each bind reads isRead afresh.
     */
    public void setData(List<MessageListBean.ContentDTO.DataDTO> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_recycle,viewGroup,false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        final RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            final  MessageListBean.ContentDTO.DataDTO dataBean = informBeanList.get(i);
            // The red flag shows only while the record is unread. Both branches set its
            // visibility, so a reused row never keeps the previous record's state.
            if (dataBean.isRead()){
                holder.tvRedFlag.setVisibility(View.GONE);
            }else {
                holder.tvRedFlag.setVisibility(View.VISIBLE);
            }
            holder.tvMessageTitle.setText(dataBean.getTitle());
            holder.tvMessageContent.setText(dataBean.getContent());
            holder.tvMessageTime.setText(DateUtils.getDateToStringyyMMddHHmm(dataBean.getAddTime()));
            // Jump type 0 or 3 hides the more arrow with GONE, freeing its space. Every other
            // type, for example 1 or 2, shows it.
            if (dataBean.getJumpType() == 0 ||
                    dataBean.getJumpType() == 3
            ){
                holder.ivMore.setVisibility(View.GONE);
            }else {
                holder.ivMore.setVisibility(View.VISIBLE);
            }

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
        // A null list means zero rows.
        if (informBeanList != null){
            return informBeanList.size();
        }else {
            return 0;
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem){
        this.onclickMessageSystem = onclickMessageSystem;
    }
    public interface OnclickMessageSystem{
        void OnClick(int i);
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private TextView tvRedFlag;
        private TextView tvMessageTitle;
        private TextView tvMessageContent;
        private TextView tvMessageTime;
        private ImageView ivMore;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);

            mLinItem = (LinearLayout) itemView.findViewById(R.id.lin_item);
            tvRedFlag = (TextView) itemView.findViewById(R.id.tv_red_flag);
            tvMessageTitle = (TextView) itemView.findViewById(R.id.tv_message_title);
            tvMessageContent = (TextView) itemView.findViewById(R.id.tv_message_content);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
            ivMore = (ImageView) itemView.findViewById(R.id.iv_more);
        }
    }
}
