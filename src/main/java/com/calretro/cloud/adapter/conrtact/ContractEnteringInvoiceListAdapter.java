/*
 * Drives an editable list of invoices. Each row shows a type, number, date, amount, salesman,
 * picture and attachment state. Edits to the number and amount fields are written straight back
 * into the list the adapter holds, so the host can read the entered values from those same
 * objects. Deleting, choosing a type or salesman, adding, picking the picture and uploading are
 * reported as child clicks. Taps on the date row go to the listener set through
 * setMessageListener.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.InvoiceSaveBo;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class ContractEnteringInvoiceListAdapter extends BaseQuickAdapter<InvoiceSaveBo.InvoiceBOListDTO, BaseViewHolder> {
    private Context context;
    /**
     * Held apart from the base adapter's list so the text watchers can index into it. Both the
     * constructor and setNewData assign it, so it always refers to the list being displayed.
     */
    List<InvoiceSaveBo.InvoiceBOListDTO> data;

    @Override
    public void setNewData(List<InvoiceSaveBo.InvoiceBOListDTO> data) {
        this.data = data;
        super.setNewData(data);
    }

    public ContractEnteringInvoiceListAdapter(int layoutResId, List<InvoiceSaveBo.InvoiceBOListDTO> data, Context context) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceSaveBo.InvoiceBOListDTO item) {
        // The delete control is hidden only when the list holds a single invoice, so a lone
        // invoice has no delete. With two or more invoices every row shows it, the first row
        // included.
        if (data.size() == 1 && helper.getLayoutPosition() == 0) {
            helper.getView(R.id.lin_invoice_del).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lin_invoice_del).setVisibility(View.VISIBLE);
        }
        // The first row's title has no number, and later rows count from 2; for example, position
        // 2 shows "发票3".
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_position, "发票");
        } else {
            helper.setText(R.id.tv_position, "发票" + (helper.getLayoutPosition() + 1));
        }
        // Types 1 to 5 map to fixed labels; any other value leaves the previous text in place.
        switch (item.getInvoiceType()) {
            case 1:
                helper.setText(R.id.tv_invoice_type, "周期开票");
                break;
            case 2:
                helper.setText(R.id.tv_invoice_type, "纸质普票");
                break;
            case 3:
                helper.setText(R.id.tv_invoice_type, "纸质专票");
                break;
            case 4:
                helper.setText(R.id.tv_invoice_type, "电子普票");
                break;
            case 5:
                helper.setText(R.id.tv_invoice_type, "电子专票");
                break;
            default:
                break;
        }
        helper.setText(R.id.et_invoice_num, item.getInvoiceNo());
        helper.setText(R.id.tv_invoice_date, item.getInvoiceTime());
        helper.setText(R.id.et_invoice_price, item.getInvoiceAmount());
        helper.setText(R.id.tv_invoice_salesman, item.getSalemanName());
        // An image is loaded only when a URL is present. Otherwise the add-picture icon is shown.
        if (!TextUtils.isEmpty(item.getInvoiceUrl())) {
            GlideUtils.loadDefault3((ImageView) helper.getView(R.id.iv_invoice_pic),item.getInvoiceUrl());
        } else {
            helper.setImageResource(R.id.iv_invoice_pic, R.mipmap.ebei_customer_add_image);
        }
        // The label shows only whether an attachment URL is set, not what the attachment is.
        if (item.getEnclosureUrl() != null && !TextUtils.isEmpty(item.getEnclosureUrl())) {
            helper.setText(R.id.tv_file, "附件已上传");
        } else {
            helper.setText(R.id.tv_file, "上传附件");
        }
        // Each listed id is reported through the adapter's child-click listener, so the host tells
        // the actions apart by view id.
        helper.addOnClickListener(R.id.iv_invoice_del);
        helper.addOnClickListener(R.id.lin_invoice_type);
        helper.addOnClickListener(R.id.lin_invoice_salesman);
        helper.addOnClickListener(R.id.lin_invoice_add);
        helper.addOnClickListener(R.id.lin_invoice_pic);
        helper.addOnClickListener(R.id.lin_invoice_update);

        // These two fields hold user edits, so their watchers are replaced on every bind.
        EditText etinvoicenum = helper.getView(R.id.et_invoice_num);
        // The decimal flag allows digits and one decimal point but no sign, which keeps the amount
        // non-negative at the keyboard.
        EditText etinvoiceprice = helper.getView(R.id.et_invoice_price);

        // 设置小数格式化
        etinvoiceprice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        //发票号
        Object oldNumWatcher = etinvoicenum.getTag(R.id.et_invoice_num);
        // The current watcher is stored as a tag under the field's own id. Removing it first
        // matters because recycled rows reuse the same EditText. Without this step each bind would
        // add one more watcher, and a single keystroke would run every watcher ever attached to
        // that field.
        if (oldNumWatcher instanceof TextWatcher) {
            etinvoicenum.removeTextChangedListener((TextWatcher) oldNumWatcher);
        }
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(helper.getLayoutPosition() + "----------------");
                // The position is read when the text changes and is used directly as the index
                // into data, so the layout position must equal the list index.
                data.get(helper.getLayoutPosition()).setInvoiceNo(s.toString());

            }
        };
        etinvoicenum.addTextChangedListener(numWatcher);
        // The watcher is saved here so the next bind of this row can find it and remove it.
        etinvoicenum.setTag(R.id.et_invoice_num, numWatcher);
        //发票金额
        Object oldPriceWatcher = etinvoiceprice.getTag(R.id.et_invoice_price);
        // Same replace-then-store pattern as the invoice number, keyed by the price field's own
        // id.
        if (oldPriceWatcher instanceof TextWatcher) {
            etinvoiceprice.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is stored as raw text, so an empty field or a lone decimal point is
                // kept exactly as typed.
                data.get(helper.getLayoutPosition()).setInvoiceAmount(s.toString());
            }
        };
        etinvoiceprice.addTextChangedListener(priceWatcher);
        etinvoiceprice.setTag(R.id.et_invoice_price, priceWatcher);
        // The tapped row's position and its date TextView go to the listener, so the host can show
        // a picker and write the chosen date into that view. The listener must be set first,
        // because it is called without a null check.
        helper.getView(R.id.lin_invoice_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickMessageSystem.OnClick(helper.getLayoutPosition(), (TextView) helper.getView(R.id.tv_invoice_date));
            }
        });
    }


    /**
     * Receives taps on the date row; null until setMessageListener is called.
     */
    OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int position, TextView tv);
    }
}
