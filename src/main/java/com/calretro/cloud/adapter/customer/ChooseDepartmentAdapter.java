/*
 * Lists selectable items in an item_customer_choose_department layout, each a TitleOrUrlBean with
 * a title and an optional image URL. onBindViewHolder hides the image when the URL is empty and
 * otherwise loads it through GlideUtils.loadDefault3. It also hides the separator view on the last
 * row and forwards taps as positions to the listener stored by setMessageListener. setData swaps
 * the list and rebinds all rows.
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
import com.calretro.cloud.model.customer.TitleOrUrlBean;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class ChooseDepartmentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<TitleOrUrlBean> informBeanList;
    OnclickMessageSystem onclickMessageSystem;


    public ChooseDepartmentAdapter(List<TitleOrUrlBean> list,Context context) {
        mContext = context;
        this.informBeanList = list;
    }

    /**
     * Replaces the list reference and redraws every row; null yields zero rows.
     */
    public void setData(List<TitleOrUrlBean> list){
        this.informBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_choose_department, viewGroup, false);
        return new RoomViewHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // Only the last row hides viewBg; with four items, position 3 hides it.
            if (i == informBeanList.size() -1){
                holder.viewBg.setVisibility(View.GONE);
            } else {
                holder.viewBg.setVisibility(View.VISIBLE);
            }
            TitleOrUrlBean informBean = informBeanList.get(i);
            // Null or empty URLs hide the image view, so a recycled row does not show the previous
            // item's picture.
            if (TextUtils.isEmpty(informBean.getUrl())){
                holder.ivUrl.setVisibility(View.GONE);
            }else{
                holder.ivUrl.setVisibility(View.VISIBLE);
                GlideUtils.loadDefault3(holder.ivUrl,informBean.getUrl());
            }

            holder.tvName.setText(informBean.getTille());
            // The handler captures the bind-time position i, and the listener must be set before a
            // tap, since it is called directly.
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the guard in onBindViewHolder.
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }

    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private ImageView ivUrl;
        private View viewBg;
        private TextView tvName;

        public RoomViewHolder(View view) {
            super(view);
            mLinItem = (LinearLayout) view.findViewById(R.id.lin_item);
            ivUrl = (ImageView) view.findViewById(R.id.iv_url);
            viewBg = view.findViewById(R.id.view_bg);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }


    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Callback receiving the position of the tapped item.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }
}
