package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calretro.cloud.R;

/**
 * Notice or confirm dialog of the contract details: a title, a message, numbered tips, a left
 * button and, when rightText is given, a right button. The left button reports OnClickCancel and
 * the right one OnClickCommit; nothing here dismisses the dialog.
 */
public class ContractDetailsDialog extends BaseDialog2 {
    OnclickMessageSystem onclickMessageSystem;

    public ContractDetailsDialog(Context context, String title, String message, String tips,
                                 String leftText, int leftTextColor, int leftBackground,
                                 String rightText, Integer rightTextColor, Integer rightBackground) {
        super(context, R.layout.contract_details_dialog);
        ((TextView) findViewById(R.id.tv_details_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_details_dialog_message)).setText(message);
        ((TextView) findViewById(R.id.tv_details_dialog_tips)).setText(tips);
        TextView left = findViewById(R.id.tv_details_dialog_left);
        left.setText(leftText);
        left.setTextColor(context.getResources().getColor(leftTextColor));
        left.setBackgroundResource(leftBackground);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickMessageSystem != null)
                    onclickMessageSystem.OnClickCancel();
            }
        });
        TextView right = findViewById(R.id.tv_details_dialog_right);
        // The single-button form passes no right text: the right button is not shown.
        if (rightText == null) {
            right.setVisibility(View.GONE);
        } else {
            right.setText(rightText);
            if (rightTextColor != null)
                right.setTextColor(context.getResources().getColor(rightTextColor));
            if (rightBackground != null)
                right.setBackgroundResource(rightBackground);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickMessageSystem != null)
                        onclickMessageSystem.OnClickCommit();
                }
            });
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClickCancel();

        void OnClickCommit();
    }
}
