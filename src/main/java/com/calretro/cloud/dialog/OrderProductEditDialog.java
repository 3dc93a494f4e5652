/*
 * Shows an editable order line with a count, a price and a yes/no present choice, and forwards the
 * two bottom buttons to a listener set by the caller. The constructor finds the views, stores the
 * inputs in static fields and chooses the button texts from type. Type 1 gives two add actions,
 * and the price input is locked when SharedUtils.getPricesUpdated() is false; any other type gives
 * cancel and confirm. Callers fill and read the inputs through the static accessors, which act on
 * the dialog built last, so they must run after construction and before dismissal.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.calretro.cloud.utils.SharedUtils;

/**
 * 编辑订单商品信息
 */
public class OrderProductEditDialog extends BaseDialog2 {

    /**
     * Null until setMessageListener is called; until then both button taps do nothing.
     */
    OnclickMessageSystem onclickMessageSystem;
    int type;
    TextView tvDialogTitle;
    TextView tvCancel;
    TextView tvCommit;
    /**
     * These views are static so the static getters and setters can reach them. They always refer
     * to the dialog constructed most recently, and using them before any dialog is built or after
     * it is dismissed throws NullPointerException.
     */
    static EditText etCount;
    static EditText etPrice;
    static RadioButton rbPresentY;
    static RadioButton rbPresentN;

    public OrderProductEditDialog(final Context context, String msg, int type) {
        super(context, R.layout.dialog_order_product_edit);
        this.type = type;
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);
        etCount = findViewById(R.id.et_count);
        etPrice = findViewById(R.id.et_price);
        rbPresentY = findViewById(R.id.rb_present_y);
        rbPresentN = findViewById(R.id.rb_present_n);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Identity check: if a newer dialog was built before this one is dismissed, the
                // statics point at the newer views and are left alone; otherwise closing an old
                // dialog would break the accessors for the open one.
                if (etCount == findViewById(R.id.et_count)) {
                    etCount = null;
                    etPrice = null;
                    rbPresentY = null;
                    rbPresentN = null;
                }
            }
        });

        tvDialogTitle.setText(msg);


        etPrice.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Only the value 1 selects the add layout; 0, 2 or any other number falls through to the
        // cancel and confirm layout.
        if(type == 1){
            if(SharedUtils.getPricesUpdated()){
                findViewById(R.id.lin_cancel).setBackground(context.getResources().getDrawable(R.drawable.white_shape_blue_commit_r22));
                tvCancel.setTextColor(context.getResources().getColor(R.color.button_end));
                tvCancel.setText("添加");
                tvCommit.setText("添加并继续添加");

            }else{
                // 不允许修改价格时禁用价格输入
                findViewById(R.id.lin_cancel).setBackground(context.getResources().getDrawable(R.drawable.white_shape_blue_commit_r22));
                tvCancel.setTextColor(context.getResources().getColor(R.color.button_end));
                tvCancel.setText("添加");
                tvCommit.setText("添加并继续添加");

                etPrice.setEnabled(false);
                etPrice.setTextColor(context.getResources().getColor(R.color.ebei999));
            }

        }else{
            findViewById(R.id.lin_cancel).setBackground(context.getResources().getDrawable(R.drawable.white_shape_cc_commit_r22));
            tvCancel.setTextColor(context.getResources().getColor(R.color.ebei333));
            tvCancel.setText("取消");
            tvCommit.setText("确定");
        }

        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnClickCancel();
                }
            }
        });

        findViewById(R.id.lin_commit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnClickCommit();
                }
            }
        });
    }

/**************************************************************  set/get   ********************************************************************/

    public static String getCount() {
        // Returns the raw text with no parsing, so an empty field gives an empty string and the
        // caller must validate it.
        return etCount.getText().toString();
    }

    /**
     * Returns null when the price text is empty or not a number, for example "" or "12,5".
     */
    public static Double getPrice() {
        try {
            // Double.parseDouble ignores leading and trailing whitespace, so " 12.5 " gives 12.5.
            return Double.parseDouble(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void setCount(String count) {
        etCount.setText(count);
    }

    public static void setPrice(Double price) {
        // A null price leaves whatever text the field already holds.
        if (price != null){
            // Double.toString always writes a decimal part, so 12 becomes "12.0".
            etPrice.setText(price.toString());
        }
    }

    public static boolean getPresent() {
        // True only when the yes button is checked; if neither button is checked the result is
        // false.
        if (rbPresentY.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    public static void setPresent(Boolean isPresent) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        if (isPresent) {
            rbPresentY.setChecked(true);
        } else {
            rbPresentN.setChecked(true);
        }
    }


/**********************************************   监听   *************************************************************/

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClickCancel();
        void OnClickCommit();
    }
}
