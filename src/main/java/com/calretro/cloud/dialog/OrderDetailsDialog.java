/*
 * Fills a detail view for one order item from an OrderItemInfosDTO and reports clicks on the
 * iv_cancel view to a listener. Most text fields fall back to "-" when empty or null, and the
 * price and total show blank when null. Counts are shown as plain concatenations. The dialog does
 * not close itself; the listener set with setPositiveButtonClickListener handles the click.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderDetailsVo;

public class OrderDetailsDialog extends BaseDialog2 {
    private TextView tvOrderDetailsName;
    private TextView tvOrderDetailsMoney;
    private TextView tvOrderDetailsSku;
    private TextView tvOrderDetailsCount;
    private TextView tvOrderDetailsNum;
    private TextView tvOrderDetailsCpxx;
    private TextView tvOrderDetailsCj;
    private TextView tvOrderDetailsZcz;
    private TextView tvOrderDetailsPss;
    private TextView tvOrderDetailsPp;
    private TextView tvOrderDetailsRemark;
    private TextView tvOrderDetailsAllMoney;

    /**
     * Receives the clicks on the iv_cancel view; while null, those clicks do nothing.
     */
    private View.OnClickListener mConfirmListener;

    public OrderDetailsDialog(Context context, OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO orderItemInfosDTO) {
        super(context, R.layout.order_detail_dialog);

        // Each view is looked up in the layout passed to the base constructor before any text is
        // set.
        tvOrderDetailsName = findViewById(R.id.tv_order_details_name);
        tvOrderDetailsMoney = findViewById(R.id.tv_order_details_money);
        tvOrderDetailsSku = findViewById(R.id.tv_order_details_sku);
        tvOrderDetailsCount = findViewById(R.id.tv_order_details_count);
        tvOrderDetailsNum = findViewById(R.id.tv_order_details_num);
        tvOrderDetailsCpxx = findViewById(R.id.tv_order_details_cpxx);
        tvOrderDetailsCj = findViewById(R.id.tv_order_details_cj);
        tvOrderDetailsZcz = findViewById(R.id.tv_order_details_zcz);
        tvOrderDetailsPss = findViewById(R.id.tv_order_details_pss);
        tvOrderDetailsPp = findViewById(R.id.tv_order_details_pp);
        tvOrderDetailsRemark = findViewById(R.id.tv_order_details_remark);
        tvOrderDetailsAllMoney = findViewById(R.id.tv_order_details_all_money);

        // TextUtils.isEmpty counts null as empty, so a missing product name also shows "-".
        tvOrderDetailsName.setText(TextUtils.isEmpty(orderItemInfosDTO.getProductName()) ? "-" : orderItemInfosDTO.getProductName());
        // Like the total below, a null price shows as blank.
        tvOrderDetailsMoney.setText(orderItemInfosDTO.getSellPrice() == null ? "" : orderItemInfosDTO.getSellPrice().toString());
        // The SKU text is the SKU alone when the model is empty or equal to it, otherwise
        // "SKU(model)"; for example, SKU "A1" with model "B2" gives "A1(B2)".
        if (!TextUtils.isEmpty(orderItemInfosDTO.getMaterialsModel())) {
            if (orderItemInfosDTO.getMaterialsSku().equals(orderItemInfosDTO.getMaterialsModel())) {
                tvOrderDetailsSku.setText(orderItemInfosDTO.getMaterialsSku());
            } else {
                tvOrderDetailsSku.setText(orderItemInfosDTO.getMaterialsSku() + "(" + orderItemInfosDTO.getMaterialsModel() + ")");
            }
        } else {
            tvOrderDetailsSku.setText(orderItemInfosDTO.getMaterialsSku());
        }
        // Plain concatenation with no separator: quantity 3 and unit "box" give "x3box".
        tvOrderDetailsCount.setText("x" + orderItemInfosDTO.getSellQty() + orderItemInfosDTO.getSkuUnitValue());
        tvOrderDetailsNum.setText(TextUtils.isEmpty(orderItemInfosDTO.getProductCode()) ? "-" : orderItemInfosDTO.getProductCode());
        // Shows "-" when both parts are empty, otherwise "name(code)" with "-" for an empty part.
        tvOrderDetailsCpxx.setText(TextUtils.isEmpty(orderItemInfosDTO.getCustomerProductName()) && TextUtils.isEmpty(orderItemInfosDTO.getCustomerProductCode()) ? "-"
                : (TextUtils.isEmpty(orderItemInfosDTO.getCustomerProductName()) ? "-" : orderItemInfosDTO.getCustomerProductName())
                + "(" + (TextUtils.isEmpty(orderItemInfosDTO.getCustomerProductCode()) ? "-" : orderItemInfosDTO.getCustomerProductCode()) + ")");
        // Factory, certificate, brand and remark follow the same rule as the name: empty or null
        // becomes "-".
        tvOrderDetailsCj.setText(TextUtils.isEmpty(orderItemInfosDTO.getFactoryName()) ? "-" : orderItemInfosDTO.getFactoryName());
        tvOrderDetailsZcz.setText(TextUtils.isEmpty(orderItemInfosDTO.getCertificateNo()) ? "-" : orderItemInfosDTO.getCertificateNo());
        // Stock-out quantity over sold quantity; for example, 2 and 5 give "2/5".
        tvOrderDetailsPss.setText(orderItemInfosDTO.getStockoutQty() + "/" + orderItemInfosDTO.getSellQty());
        tvOrderDetailsPp.setText(TextUtils.isEmpty(orderItemInfosDTO.getBrandName()) ? "-" : orderItemInfosDTO.getBrandName());
        tvOrderDetailsRemark.setText(TextUtils.isEmpty(orderItemInfosDTO.getRemark()) ? "-" : orderItemInfosDTO.getRemark());
        tvOrderDetailsAllMoney.setText(orderItemInfosDTO.getSellAmount() == null ? "" : orderItemInfosDTO.getSellAmount().toString());

        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(v);
                }
            }
        });
    }


    /**
     * Only stores the listener. It may be set after construction, because the click handler reads
     * the field at click time.
     */
    public void setPositiveButtonClickListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }
}
