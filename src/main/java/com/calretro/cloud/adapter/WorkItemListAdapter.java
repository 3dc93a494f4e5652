/*
 * Shows a list of WorkListVo.WorkVo entries, each as a name text and an image resource, in rows
 * inflated from item_item_work_recycle. onCreateViewHolder inflates a row and RoomViewHolder looks
 * up its three views once. onBindViewHolder then fills them for a position and wires the row
 * container's click to the OnclickMessageSystem set through setMessageListener, passing the bound
 * position. setData replaces the whole list and rebinds every row.
 */
package com.calretro.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.WorkListVo;

import java.util.List;

public class WorkItemListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<WorkListVo.WorkVo> informBeanList;
    /**
     * Receives row clicks; the field is read inside each click rather than at bind time, so a
     * listener set after binding still gets later clicks.
     */
    OnclickMessageSystem onclickMessageSystem;

    public WorkItemListAdapter(List<WorkListVo.WorkVo> data, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = data;
    }


    /**
     * Replaces the list reference and redraws every visible row; a null list gives zero items
     * through getItemCount.
     */
    public void setData(List<WorkListVo.WorkVo> data) {
        this.informBeanList = data;
        notifyDataSetChanged();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // 实例化展示的view
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_item_work_recycle, viewGroup, false);
        // 实例化viewholder
        RoomViewHolder viewHolder = new RoomViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // 绑定数据
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        // Guards a null or empty list; because getItemCount returns the list size, position is
        // within range whenever the list is non-empty.
        if (informBeanList != null && informBeanList.size() > 0) {
            WorkListVo.WorkVo workVo = informBeanList.get(position);
            holder.mIvItemName.setText(workVo.getWorkName());
            holder.mIvItemWork.setImageResource(workVo.getWorkImg());
            // A new listener is set on every bind, replacing the one left by the row's previous
            // position when the holder is recycled.
            holder.mLinItemWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured when this row was bound.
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
     * 内部类，绑定控件
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItemWork;
        private ImageView mIvItemWork;
        private TextView mIvItemName;

        public RoomViewHolder(View view) {
            super(view);
            mLinItemWork = view.findViewById(R.id.lin_item_work);
            mIvItemName = view.findViewById(R.id.iv_item_name);
            mIvItemWork = view.findViewById(R.id.iv_item_work);

        }
    }

    /**
     * 设置回调监听
     */
    public void setMessageListener(OnclickMessageSystem listener) {
        this.onclickMessageSystem = listener;
    }
    /**
     * item点击回调
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);

    }
}
