/*
 * Shows a list of strings as images in a RecyclerView, one item_customer_image_recycle row per
 * string, each loaded into the row's ImageView through GlideUtils.loadDefault3. The list comes
 * from the constructor or setData, which replaces the reference and redraws all rows. A tap on an
 * image hands its position to the listener set by setMessageListener.
 */
package com.calretro.cloud.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    List<String> informBeanList;
    /**
     * Must be set through setMessageListener before an image is tapped, because the click handler
     * calls it without a null check.
     */
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

    public ImageAdapter(List<String> informBeanList, Context context){
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Swaps the list reference and redraws every row; null empties the list.
     */
    public void setData(List<String> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_image_recycle,viewGroup,false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        final RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            final  String dataBean = informBeanList.get(i);
            // Each bind loads this position's image into the reused view, replacing whatever the
            // row showed before.
            GlideUtils.loadDefault3(holder.iVustomerAdd,dataBean);
            holder.iVustomerAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClick(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (informBeanList != null){
            return informBeanList.size();
        }else {
            return 0;
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem){
        this.onclickMessageSystem = onclickMessageSystem;
    }
    /**
     * Receives the tapped row's position as it was at bind time.
     */
    public interface OnclickMessageSystem{
        void OnClick(int i);
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private ImageView iVustomerAdd;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);

            iVustomerAdd = (ImageView) itemView.findViewById(R.id.iv_customer_add);
        }
    }
}
