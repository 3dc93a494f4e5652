/*
 * Shows grouped work entries: each outer row holds a WorkListVo's type title and a nested
 * five-column grid of its work items, rendered by WorkItemListAdapter. onBindViewHolder builds a
 * fresh inner adapter on each bind and forwards an inner click to this adapter's
 * OnclickMessageSystem as a pair of outer and inner positions. The first row gets explicit
 * margins, while other rows get back the layout params captured when their holder was created,
 * because holders are recycled between positions.
 */
package com.calretro.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.WorkListVo;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.List;

public class WorkListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<WorkListVo> informBeanList;
    OnclickMessageSystem onclickMessageSystem;

    public WorkListAdapter(List<WorkListVo> data, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = data;
    }


    /**
     * Swaps the group list reference and redraws all rows; null results in an empty list.
     */
    public void setData(List<WorkListVo> data) {
        this.informBeanList = data;
        notifyDataSetChanged();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // 实例化展示的view
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_work_recycle, viewGroup, false);
        // 实例化viewholder
        RoomViewHolder viewHolder = new RoomViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // 绑定数据
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            WorkListVo workListVo = informBeanList.get(position);
            // Position 0 gets 15dp left and right and 10dp top and bottom margins, converted by
            // DensityUtil.dpToPx2; without the else branch, a holder first used for row 0 would
            // keep these margins when recycled to another row.
            if(position==0)
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10), DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10));
                holder.mLinItem.setLayoutParams(linearParams);
            }
            else
            {
                // Restores the params object read from the inflated layout in the holder's
                // constructor.
                holder.mLinItem.setLayoutParams(holder.mDefaultParams);
            }
            holder.mTvTitle.setText(workListVo.getWorkType());
            // A new inner adapter is made on each bind, so a recycled holder's grid always shows
            // this group's getWorkList.
            WorkItemListAdapter workItemListAdapter = new WorkItemListAdapter(workListVo.getWorkList(), mContext);
            // The inner RecyclerView is set up as a grid with 5 columns through
            // RecyclerUtil.getRecyclerGrid, and the adapter is set on what that call returns.
            RecyclerUtil.getRecyclerGrid(holder.mRvItemWork, 5, mContext).setAdapter(workItemListAdapter);
            workItemListAdapter.setMessageListener(new WorkItemListAdapter.OnclickMessageSystem() {
                @Override
                public void OnClick(int positions) {
                    // Example: tapping the third item in the second group reports (1, 2); the
                    // outer value is the position captured at bind time.
                    onclickMessageSystem.OnClick(position,positions);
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
        private LinearLayout mLinItem;
        private TextView mTvTitle;
        private RecyclerView mRvItemWork;
        /**
         * Layout params from the inflated item, kept so other rows can be reset after row 0's
         * margins were applied to this holder.
         */
        private ViewGroup.LayoutParams mDefaultParams;

        public RoomViewHolder(View view) {
            super(view);
            mLinItem = view.findViewById(R.id.lin_item);
            // Read before any bind changes it, so it holds the params defined by the layout file.
            mDefaultParams = mLinItem.getLayoutParams();
            mTvTitle = view.findViewById(R.id.tv_title);
            mRvItemWork = view.findViewById(R.id.rv_item_work);

        }
    }

    /**
     * 设置回调监听
     */
    public void setMessageListener(OnclickMessageSystem listener) {
        this.onclickMessageSystem = listener;
    }
    /**
     * 点击回调：外层位置和内层位置
     */
    public interface OnclickMessageSystem {
        /**
         * position is the group index in this adapter; positions is the item index within that
         * group's grid.
         */
        void OnClick(int position,int positions);

    }
}
