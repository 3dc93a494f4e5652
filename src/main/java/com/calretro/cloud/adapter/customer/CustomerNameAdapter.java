/*
 * Lists plain name strings in a RecyclerView, highlighting the current search keyword in each
 * name. setData replaces the list and the keyword together and redraws all rows, so the two change
 * at the same time. Each bind splits the keyword with FindUtil.SplitString and passes the pieces
 * to FindUtil.findSearch along with a highlight colour. Taps report the row index to the listener
 * set through setMessageListener.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.utils.FindUtil;

import java.util.List;

public class CustomerNameAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * 数据
     */
    List<String> informBeanList;
    /**
     * Starts as an empty string, since the constructor sets only the list. It changes only through
     * setData.
     */
    String keyword = "";
    public CustomerNameAdapter(List<String> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Setting the list and keyword together keeps the highlighting in step with the names being
     * shown.
     */
    public void setData(List<String> informBeanList, String keyword) {
        this.informBeanList = informBeanList;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_name_recycle, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RoomViewHolder mViewHolder = (RoomViewHolder) holder;
        if (informBeanList != null) {
            if (informBeanList.size() > 0) {
                // viewName is hidden on the last row and shown on all others. With three names,
                // rows 0 and 1 show it and row 2 hides it. Both states are set because holders are
                // recycled.
                if (position == informBeanList.size()-1){
                    mViewHolder.viewName.setVisibility(View.GONE);
                } else {
                    mViewHolder.viewName.setVisibility(View.VISIBLE);
                }
                // When SplitString returns null, the name is passed to the findSearch variant that
                // takes a single String, with an empty string as the keyword.
                String[] keys = FindUtil.SplitString(keyword);
                if(keys!=null){
                    mViewHolder.tvName.setText(FindUtil.findSearch(mContext.getResources().getColor(R.color.button_end), informBeanList.get(position),keys));
                }else{
                    mViewHolder.tvName.setText(FindUtil.findSearch(mContext.getResources().getColor(R.color.button_end), informBeanList.get(position),""));
                }

                // Reports the bind-time position. Because setData rebinds every row, it matches
                // the current list.
                mViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickMessageSystem.OnClick(position);
                    }
                });
            }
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

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        // 内容控件
        private LinearLayout mLinItem;
        private View viewName;
        private TextView tvName;


        public RoomViewHolder(View itemView) {
            super(itemView);

            mLinItem = itemView.findViewById(R.id.lin_item);
            viewName = itemView.findViewById(R.id.view_name);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Called from the click handler without a null check, so it has to be set before any tap.
     */
    OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {

        void OnClick(int poisiton);


    }

}
