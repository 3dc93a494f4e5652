/*
 * RecyclerView adapter over a list of strings that inflates item_customer_recycle rows and reports
 * row taps by position through OnclickMessageSystem. Only the list size is used, because no row
 * text is set from the strings. Row 0 gets fixed margins, and every other row gets back the layout
 * parameters its holder captured when it was created. setData swaps in a new list and redraws
 * every row.
 */
package com.calretro.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class CopyAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<String> informBeanList;
    /**
     * Receives row taps. Set through setMessageListener, and it must be set before the first tap,
     * because the click handler calls it without a check.
     */
    OnclickMessageSystem onclickMessageSystem;


    public CopyAdapter(List<String> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list reference rather than copying it, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setData(List<String> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent but without attaching, so the row's layout parameters come from
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_recycle, viewGroup, false);
        RoomViewHolder viewHolder = new RoomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // Example: the first row gets 15dp left and right margins and 10dp top and bottom
            // margins, converted by DensityUtil. Holders are recycled, so a holder that once
            // showed row 0 would keep those margins unless the else branch restores its original
            // parameters.
            if (position == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dpToPx2(mContext, 15.0F), DensityUtil.dpToPx2(mContext, 10.0F),
                        DensityUtil.dpToPx2(mContext, 15.0F), DensityUtil.dpToPx2(mContext, 10.0F));
                holder.mLinItem.setLayoutParams(layoutParams);
            } else {
                holder.mLinItem.setLayoutParams(holder.mDefaultParams);
            }
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so it can be stale if items
                    // are inserted or removed without a full rebind.
                    onclickMessageSystem.OnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private ViewGroup.LayoutParams mDefaultParams;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = itemView.findViewById(R.id.lin_item);
            // Captured right after inflation, before any rebinding, so this stays the row's
            // original layout for the restore step in onBindViewHolder.
            mDefaultParams = mLinItem.getLayoutParams();
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }
}
