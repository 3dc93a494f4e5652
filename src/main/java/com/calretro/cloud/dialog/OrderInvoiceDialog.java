/*
 * Shows the invoice details of an order, one TextView per field of an InvoiceInfoDTO, and reports
 * clicks on the iv_cancel view to a listener. Each field shows "-" when its value is empty or
 * null, so no row is left blank. Closing the dialog is left to the listener set with
 * setPositiveButtonClickListener.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.order.OrderDetailsVo;

public class OrderInvoiceDialog extends BaseDialog2 {

    private TextView tvInvoiceFptt;
    private TextView tvInvoiceNsrsbh;
    private TextView tvInvoiceKhyh;
    private TextView tvInvoiceYhkh;
    private TextView tvInvoiceLxdh;
    private TextView tvInvoiceZcdz;


    /**
     * Read at click time, so setting it after construction still works; while null, clicks do
     * nothing.
     */
    private View.OnClickListener mConfirmListener;

    public OrderInvoiceDialog(Context context, OrderDetailsVo.ContentDTO.InvoiceInfoDTO invoiceInfoDTO) {
        super(context, R.layout.order_invoice_dialog);

        // The views come from the layout given to the base constructor and are filled once; the
        // dialog does not refresh them later.
        tvInvoiceFptt = findViewById(R.id.tv_invoice_fptt);
        tvInvoiceNsrsbh = findViewById(R.id.tv_invoice_nsrsbh);
        tvInvoiceKhyh = findViewById(R.id.tv_invoice_khyh);
        tvInvoiceYhkh = findViewById(R.id.tv_invoice_yhkh);
        tvInvoiceLxdh = findViewById(R.id.tv_invoice_lxdh);
        tvInvoiceZcdz = findViewById(R.id.tv_invoice_zcdz);

        // TextUtils.isEmpty treats both null and "" as empty, so either one shows "-".
        tvInvoiceFptt.setText(TextUtils.isEmpty(invoiceInfoDTO.getTitle()) ? "-" : invoiceInfoDTO.getTitle());
        tvInvoiceNsrsbh.setText(TextUtils.isEmpty(invoiceInfoDTO.getInvoiceCode()) ? "-" : invoiceInfoDTO.getInvoiceCode());
        tvInvoiceKhyh.setText(TextUtils.isEmpty(invoiceInfoDTO.getBank()) ? "-" : invoiceInfoDTO.getBank());
        tvInvoiceYhkh.setText(TextUtils.isEmpty(invoiceInfoDTO.getAccount()) ? "-" : invoiceInfoDTO.getAccount());
        tvInvoiceLxdh.setText(TextUtils.isEmpty(invoiceInfoDTO.getPhone()) ? "-" : invoiceInfoDTO.getPhone());
        tvInvoiceZcdz.setText(TextUtils.isEmpty(invoiceInfoDTO.getAddress()) ? "-" : invoiceInfoDTO.getAddress());

        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(v);
                }
            }
        });
    }

    public void setPositiveButtonClickListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }
}
