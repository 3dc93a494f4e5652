/*
 * Shows one input field and forwards cancel and commit clicks to the listener set through
 * setMessageListener. The dialog itself neither dismisses nor reads the input. The field is
 * static, so the listener reads the entered text with getEditView while this dialog is showing.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.calretro.cloud.R;

public class ImmigrationDialog extends BaseDialog2 {
    /**
     * Static, so getEditView reads the field of the most recently constructed dialog until it is
     * dismissed.
     */
    static EditText evImmigration;


    OnclickMessageSystem onclickMessageSystem;

    public ImmigrationDialog(Context context ) {
        super(context, R.layout.dialog_immigration);

        evImmigration = (EditText)findViewById(R.id.ev_immigration);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Comparing with this dialog's own view means an older dialog's dismissal never
                // clears the field of a newer one.
                if (evImmigration == findViewById(R.id.ev_immigration)) {
                    evImmigration = null;
                }
            }
        });
        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickMessageSystem!=null)
                    onclickMessageSystem.OnClickCancel();
            }
        });
        findViewById(R.id.lin_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickMessageSystem!=null)
                    onclickMessageSystem.OnClickCommit();
            }
        });
    }

    /**
     * Reads the live field content, so edits made up to the moment of the call are included.
     */
    public static String getEditView() {
        return evImmigration.getText().toString();
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }
    public interface  OnclickMessageSystem{
        void OnClickCancel();
        void OnClickCommit();
    }
}
