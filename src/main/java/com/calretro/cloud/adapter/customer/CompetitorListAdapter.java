/*
 * Shows the competitor entries of a business record as a read-only RecyclerView list with no click
 * handling. setData replaces the list and redraws all rows. onBindViewHolder writes the competitor
 * name, an optional brand and model line and the formatted price, and hides the separator view
 * under the last row.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;

import java.math.BigDecimal;
import java.util.List;

public class CompetitorListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<ResultBusinessDetailsBean.ContentDTO.CustomerBusinessCompetitorVOListDTO> informBeanList;

    public CompetitorListAdapter(List<ResultBusinessDetailsBean.ContentDTO.CustomerBusinessCompetitorVOListDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Swaps in a new list reference and rebinds every row.
     */
    public void setData(List<ResultBusinessDetailsBean.ContentDTO.CustomerBusinessCompetitorVOListDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompetitorListAdapter.RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_competitor_recycle, viewGroup, false);
        return new CompetitorListAdapter.RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CompetitorListAdapter.RoomViewHolder roomViewHolder = (CompetitorListAdapter.RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            ResultBusinessDetailsBean.ContentDTO.CustomerBusinessCompetitorVOListDTO dataDTO = informBeanList.get(position);
            roomViewHolder.tvCompetitorName.setText(dataDTO.getCompetitorName());
            // The brand and model view is shown or hidden in both branches because holders are
            // recycled.
            if (TextUtils.isEmpty(dataDTO.getCompetitiveBrandModel())) {
                roomViewHolder.tvCompetitorBrand.setVisibility(View.GONE);
            } else {
                roomViewHolder.tvCompetitorBrand.setVisibility(View.VISIBLE);
                roomViewHolder.tvCompetitorBrand.setText(dataDTO.getCompetitiveBrandModel());
            }
            // An empty price shows a dash. Otherwise the price text is parsed as a BigDecimal, so
            // it must be numeric text, and trailing zeros are dropped without scientific notation:
            // 12.50 becomes 12.5 and 100.00 becomes 100, after the label and a yen sign.
            roomViewHolder.tvCompetitorOffer.setText(TextUtils.isEmpty(dataDTO.getCompetitivePrice()) ? "-" : "竞品单价: " + "¥" + new BigDecimal(dataDTO.getCompetitivePrice()).stripTrailingZeros().toPlainString());
            // The separator is hidden only under the last row, so with 3 items only position 2
            // loses it. Setting VISIBLE in the else branch undoes a hide left on a recycled
            // holder, and because setData rebinds all rows, the former last row gets its separator
            // back when the list grows.
            if (position == informBeanList.size()-1) {
                roomViewHolder.viewCompetitor.setVisibility(View.GONE);
            } else {
                roomViewHolder.viewCompetitor.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        }
        return 0;
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCompetitorOffer;
        private TextView tvCompetitorBrand;
        private TextView tvCompetitorName;
        private View viewCompetitor;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvCompetitorName = itemView.findViewById(R.id.tv_competitor_name);
            this.tvCompetitorBrand = itemView.findViewById(R.id.tv_competitor_brand);
            this.tvCompetitorOffer = itemView.findViewById(R.id.tv_competitor_offer);
            this.viewCompetitor = itemView.findViewById(R.id.view_competitor);
        }
    }
}
