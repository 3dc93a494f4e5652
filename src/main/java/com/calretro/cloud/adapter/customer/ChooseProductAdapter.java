/*
 * Shows a list of product records as tappable cards in a RecyclerView and reports taps back by
 * position. setData swaps the whole list and redraws, onCreateViewHolder inflates a card, and
 * RoomViewHolder looks up its views once and keeps the card's inflated layout params.
 * onBindViewHolder fills a card from the item at its position and hides the SKU, factory and
 * certificate rows when their fields are empty. setMessageListener has to be called before any
 * card is tapped, since the click handler calls the listener directly.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultProductListBean;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class ChooseProductAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference as passed in; a null list makes getItemCount report zero rows.
     */
    List<ResultProductListBean.ContentDTO.DataDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;

    public ChooseProductAdapter(List<ResultProductListBean.ContentDTO.DataDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list reference and asks RecyclerView to rebind every row, with no diffing, so
     * all visible cards redraw.
     */
    public void setData(List<ResultProductListBean.ContentDTO.DataDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChooseProductAdapter.RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached (false), so RecyclerView adds the view
        // itself while the parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_choose_product, viewGroup, false);
        return new ChooseProductAdapter.RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChooseProductAdapter.RoomViewHolder roomViewHolder = (ChooseProductAdapter.RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            ResultProductListBean.ContentDTO.DataDTO dataDTO = informBeanList.get(position);
            // Only the first card gets fresh margins of 15dp left and right and 10dp top and
            // bottom. The else branch is needed because holders are reused: a holder that once
            // showed position 0 would otherwise keep those margins at any later position.
            if (position == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                roomViewHolder.mLinItem.setLayoutParams(lp);
            } else {
                roomViewHolder.mLinItem.setLayoutParams(roomViewHolder.defaultItemParams);
            }
            roomViewHolder.tvProductBrand.setText(dataDTO.getBrandName());
            roomViewHolder.tvProductName.setText(dataDTO.getProductName());
            // The SKU row is hidden only when both SKU and model are empty. Otherwise the text is
            // the SKU followed by the model in parentheses: SKU A1 and model M2 give A1(M2), SKU
            // only gives A1, and model only gives (M2).
            if (TextUtils.isEmpty(dataDTO.getMaterialsSku()) && TextUtils.isEmpty(dataDTO.getMaterialsModel())) {
                roomViewHolder.linSku.setVisibility(View.GONE);
            } else {
                roomViewHolder.linSku.setVisibility(View.VISIBLE);
                String model = "";
                if (!(TextUtils.isEmpty(dataDTO.getMaterialsModel()))) {
                    model = "(" + dataDTO.getMaterialsModel() + ")";
                }
                roomViewHolder.tvProductSku.setText((TextUtils.isEmpty(dataDTO.getMaterialsSku()) ? "" : dataDTO.getMaterialsSku()) + model);
            }

            // Each optional row sets its visibility in both branches, because a reused holder may
            // still have the row hidden or shown from an earlier item.
            if (TextUtils.isEmpty(dataDTO.getFactoryName())) {
                roomViewHolder.linFactory.setVisibility(View.GONE);
            } else {
                roomViewHolder.linFactory.setVisibility(View.VISIBLE);
                roomViewHolder.tvProductFactory.setText(dataDTO.getFactoryName());
            }
            if (TextUtils.isEmpty(dataDTO.getCertificateNo())) {
                roomViewHolder.linCertificateNo.setVisibility(View.GONE);
            } else {
                roomViewHolder.linCertificateNo.setVisibility(View.VISIBLE);
                roomViewHolder.tvProductCertificateNo.setText(dataDTO.getCertificateNo());
            }
            // An empty price shows a dash, and otherwise the price string is shown as it is after
            // a yen sign. The unit below is checked only for null, so an empty unit name still
            // yields a lone slash.
            roomViewHolder.tvProductPrice.setText(TextUtils.isEmpty(dataDTO.getProductPrice()) ? "-" : "¥" + dataDTO.getProductPrice());
            roomViewHolder.tvProductUnit.setText(dataDTO.getSkuUnitName() == null ? "" : "/" + dataDTO.getSkuUnitName());
            // A new listener is set on each bind and captures this position, so a tap reports the
            // index the card had when it was last bound.
            roomViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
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

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem messageListener) {
        this.onclickMessageSystem = messageListener;
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProductBrand;
        private TextView tvProductName;
        private LinearLayout linSku;
        private TextView tvProductSku;
        private LinearLayout linFactory;
        private TextView tvProductFactory;
        private LinearLayout linCertificateNo;
        private TextView tvProductCertificateNo;
        private LinearLayout mLinItem;
        private TextView tvProductPrice;
        private TextView tvProductUnit;
        private ViewGroup.LayoutParams defaultItemParams;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mLinItem = itemView.findViewById(R.id.lin_item);
            // Saved right after inflation, before any bind changes it, so onBindViewHolder can
            // restore the layout's own params on cards other than the first.
            this.defaultItemParams = mLinItem.getLayoutParams();
            this.tvProductName = itemView.findViewById(R.id.tv_product_name);
            this.tvProductBrand = itemView.findViewById(R.id.tv_product_brand);
            this.linSku = itemView.findViewById(R.id.lin_sku);
            this.tvProductSku = itemView.findViewById(R.id.tv_product_sku);
            this.linFactory = itemView.findViewById(R.id.lin_factory);
            this.tvProductFactory = itemView.findViewById(R.id.tv_product_factory);
            this.linCertificateNo = itemView.findViewById(R.id.lin_certificateNo);
            this.tvProductCertificateNo = itemView.findViewById(R.id.tv_product_certificateNo);
            this.tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            this.tvProductUnit = itemView.findViewById(R.id.tv_product_unit);
        }
    }
}
