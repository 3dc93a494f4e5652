/*
 * Asks for a rejection reason and forwards the cancel and commit buttons to a listener. The static
 * field follows the input attached to a window most recently. When that input detaches, its text
 * is copied into lastRejection and the field is cleared, so getEditView still returns the reason
 * after the dialog closes, for example inside the commit handler or later.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calretro.cloud.R;

public class RejectionEditDialog extends BaseDialog2 {
    public RejectionEditDialog(Context context) {
        super(context, R.layout.dialog_rejection_edit);

        // Set at construction so that getEditView works before the dialog is first shown.
        etRejection = findViewById(R.id.et_rejection);
        etRejection.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View view) {
                // Showing this dialog again makes its input current again, even if another dialog
                // was built in the meantime.
                etRejection = (EditText) view;
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Only the current input saves its text on detach, so an older dialog closing
                // cannot overwrite the saved reason or clear a newer input.
                if (etRejection == view) {
                    lastRejection = etRejection.getText().toString();
                    etRejection = null;
                }
            }
        });
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);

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

    OnclickMessageSystem onclickMessageSystem;
    /**
     * Static so getEditView works without an instance. It reads the field of the dialog
     * constructed or shown last, or that field's last text once its dialog is closed.
     */
    static EditText etRejection;
    static String lastRejection = "";
    TextView tvCancel;
    TextView tvCommit;

/**************************************************************  set/get   ********************************************************************/

    public static String getEditView() {
        // While an input is attached this reads its live text; afterwards it returns the text
        // captured when that input detached.
        return etRejection != null ? etRejection.getText().toString() : lastRejection;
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
