/*
 * Shows a caller-supplied title and one text field with a caller-supplied hint. Cancel and commit
 * clicks go to a listener set through setMessageListener. The field is held in a static, so the
 * listener reads the typed text through getEditView rather than from the instance.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calretro.cloud.R;

public class EditViewDialog extends BaseDialog2 {
    TextView tvDialogTitle;
    /**
     * Static, so getEditView reads the field of the last-built EditViewDialog until it is
     * dismissed. The title view stays per instance.
     */
    static EditText evContent;

    OnclickMessageSystem onclickMessageSystem;

    public EditViewDialog(Context context, String dialogTtitle, String dialogHint) {
        super(context, R.layout.dialog_editview);
        tvDialogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        evContent = (EditText) findViewById(R.id.ev_content);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Cleared only when this dialog's own field is still the static one, so dismissing
                // an older dialog leaves a newer dialog's field readable.
                if (evContent == findViewById(R.id.ev_content)) {
                    evContent = null;
                }
            }
        });
        tvDialogTitle.setText(dialogTtitle);
        // Only the hint is set; the field starts with whatever text the layout gives it.
        evContent.setHint(dialogHint);
        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the buttons do nothing; closing the dialog is left to the
                // listener.
                if (onclickMessageSystem != null)
                    onclickMessageSystem.OnClickCancel();
            }
        });
        findViewById(R.id.lin_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickMessageSystem != null)
                    onclickMessageSystem.OnClickCommit();
            }
        });
    }

    public static String getEditView() {
        return evContent.getText().toString();
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClickCancel();

        void OnClickCommit();
    }
}
