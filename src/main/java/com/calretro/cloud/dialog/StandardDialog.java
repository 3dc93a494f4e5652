package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calretro.cloud.R;

/**
 * Notice with a title line, a body text and a confirm button, plus a cancel button unless
 * setContentButton is called. The buttons only call the listeners; closing is left to them.
 */
public class StandardDialog extends BaseDialog {

    private TextView tvContent;
    private TextView tvViceContent;
    private TextView tvPositive;
    private TextView tvNegative;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public StandardDialog(Context context) {
        super(context, R.layout.dialog_standard);
        tvContent = findViewById(R.id.tv_standard_content);
        tvViceContent = findViewById(R.id.tv_standard_vice_content);
        tvPositive = findViewById(R.id.tv_standard_positive);
        tvNegative = findViewById(R.id.tv_standard_negative);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onClick(view);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }

    public void setViceContentText(String text) {
        tvViceContent.setText(text);
    }

    public void setPositiveButtonText(String text) {
        tvPositive.setText(text);
    }

    /**
     * Leaves only the confirm button: the cancel button is hidden and neither the back key nor a
     * tap outside closes the dialog.
     */
    public void setContentButton() {
        tvNegative.setVisibility(View.GONE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setPositiveButtonClickListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeButtonClickListener(View.OnClickListener listener) {
        negativeListener = listener;
    }
}
