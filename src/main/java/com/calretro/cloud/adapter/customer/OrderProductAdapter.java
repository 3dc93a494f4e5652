/*
 * Displays the products on an order as cards, filling each card from the item at its position in
 * the held list. onCreateViewHolder inflates a card, and RoomViewHolder caches its views.
 * onBindViewHolder shows or hides the SKU, factory, certificate and quantity rows depending on
 * whether the item has that text, and it formats the price and unit. Taps on the whole card, its
 * edit area and its delete area go to the matching methods of the listener set with
 * setMessageListener, each with the row position.
 */
package com.calretro.cloud.adapter.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.ResultOrderProductListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * List held by reference from the caller; null gives an empty list view.
     */
    List<ResultOrderProductListBean.ContentDTO.DataDTO> informBeanList;


    public OrderProductAdapter(List<ResultOrderProductListBean.ContentDTO.DataDTO> data, Context context) {
        mContext = context;
        informBeanList = data;
    }

    /**
     * Replaces the list reference and redraws every visible row; items are not copied.
     */
    public void setData(List<ResultOrderProductListBean.ContentDTO.DataDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, parent, false);

        return new RoomViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder roomHolder = (RoomViewHolder) holder;

        // Skips binding for a null or empty list; otherwise position is always below getItemCount.
        if (informBeanList != null && informBeanList.size() > 0) {

            ResultOrderProductListBean.ContentDTO.DataDTO productDTO = informBeanList.get(position);

            roomHolder.tvProductBrand.setText(productDTO.getBrandName());
            roomHolder.tvProductName.setText(productDTO.getProductName());
            // Every optional view is set in both branches, to VISIBLE or GONE, because a recycled
            // holder keeps the previous product's visibility.
            if (productDTO.isGiveaway()){
                roomHolder.ivGiveFlag.setVisibility(View.VISIBLE);
            }else {
                roomHolder.ivGiveFlag.setVisibility(View.GONE);
            }


            // The SKU row hides only when both SKU and model are null or empty. Otherwise it shows
            // the SKU followed by the model in parentheses: SKU A1 with model M gives A1(M), a
            // null SKU with model M gives (M), and SKU A1 with no model gives A1.
            if (TextUtils.isEmpty(productDTO.getMaterialsSku()) && TextUtils.isEmpty(productDTO.getMaterialsModel())) {
                roomHolder.linSku.setVisibility(View.GONE);
            } else {
                roomHolder.linSku.setVisibility(View.VISIBLE);
                String model = TextUtils.isEmpty(productDTO.getMaterialsModel()) ? ("") : ("(" + productDTO.getMaterialsModel() + ")");
                roomHolder.tvProductSku.setText((productDTO.getMaterialsSku() == null ? "" : productDTO.getMaterialsSku()) + model);
            }


            if (TextUtils.isEmpty(productDTO.getFactoryName())) {
                roomHolder.linFactory.setVisibility(View.GONE);
            } else {
                roomHolder.linFactory.setVisibility(View.VISIBLE);
                roomHolder.tvProductFactory.setText(productDTO.getFactoryName());
            }


            if (TextUtils.isEmpty(productDTO.getCertificateNo())) {
                roomHolder.linCertificateNo.setVisibility(View.GONE);
            } else {
                roomHolder.linCertificateNo.setVisibility(View.VISIBLE);
                roomHolder.tvProductCertificateNo.setText(productDTO.getCertificateNo());
            }
            // The quantity shows as "x " followed by the raw quantity text, so 3 becomes x 3; a
            // null or empty quantity hides the view.
            if (TextUtils.isEmpty(productDTO.getSellQty())) {
                roomHolder.tvSalesCount.setVisibility(View.GONE);
            } else {
                roomHolder.tvSalesCount.setVisibility(View.VISIBLE);
                roomHolder.tvSalesCount.setText("x "+productDTO.getSellQty());
            }
            // A null price shows "-"; otherwise the price's toString gets a currency sign in
            // front.
            roomHolder.tvProductPrice.setText(productDTO.getSalePrice()==null?"-":"¥" + productDTO.getSalePrice().toString());

            // The unit gets a leading slash so that it reads after the price, for example /box. A
            // null unit shows nothing, while an empty unit name still shows a lone slash.
            roomHolder.tvProductUnit.setText(productDTO.getSkuUnitName() == null ? "" : "/"+productDTO.getSkuUnitName());

            // All three listeners capture the bind-time position and call the listener with no
            // null check, so setMessageListener must run before any tap.
            roomHolder.linDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnDeleteClick(position);
                }
            });
            roomHolder.linEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnEditClick(position);
                }
            });
            //单项点击
            roomHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return informBeanList != null ? informBeanList.size() : 0;
    }


    /**
     * Caches the card's views, including the row containers whose visibility onBindViewHolder
     * toggles.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLinItem;
        private LinearLayout linEdit, linDelete,linCertificateNo, linFactory, linSku;
        private TextView tvProductName, tvProductBrand, tvProductSku, tvProductFactory, tvProductCertificateNo, tvSalesCount, tvProductPrice, tvProductUnit;
        private ImageView ivGiveFlag;

        public RoomViewHolder(View view) {
            super(view);

            ivGiveFlag = view.findViewById(R.id.iv_giveflag);
            linSku = view.findViewById(R.id.lin_sku);
            linFactory = view.findViewById(R.id.lin_factory);
            linCertificateNo = view.findViewById(R.id.lin_certificateNo);
            mLinItem = view.findViewById(R.id.lin_item);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductBrand = view.findViewById(R.id.tv_product_brand);
            tvProductSku = view.findViewById(R.id.tv_product_sku);
            tvProductFactory = view.findViewById(R.id.tv_product_factory);
            tvProductCertificateNo = view.findViewById(R.id.tv_product_certificateNo);
            tvProductPrice = view.findViewById(R.id.tv_product_price);
            tvProductUnit = view.findViewById(R.id.tv_product_unit);
            linEdit = view.findViewById(R.id.lin_edit);
            linDelete = view.findViewById(R.id.lin_delete);
            tvSalesCount = view.findViewById(R.id.tv_sales_count);
        }

    }

    OnclickMessageSystem onclickMessageSystem;

    /**
     * One callback for each tappable area of a card, each given the row position.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);

        void OnEditClick(int position);

        void OnDeleteClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }




}
