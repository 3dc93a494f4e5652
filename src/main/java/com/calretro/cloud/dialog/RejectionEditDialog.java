package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calretro.cloud.R;

/**
 * Dialog with one text field for a rejection reason. Its cancel and commit buttons only notify the
 * listener.
 */
public class RejectionEditDialog extends BaseDialog2 {
    public RejectionEditDialog(Context context) {
        super(context, R.layout.dialog_rejection_edit);

        etRejection = findViewById(R.id.et_rejection);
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
     * constructed last.
     */
    static EditText etRejection;
    TextView tvCancel;
    TextView tvCommit;

/**************************************************************  set/get   ********************************************************************/

    public static String getEditView() {
        // Returns an empty string, not null, when nothing was typed.
        return etRejection.getText().toString();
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
