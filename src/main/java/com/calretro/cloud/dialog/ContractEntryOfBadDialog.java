/*
 * Shows one editable amount, prefilled with the caller's text, with cancel and commit rows that
 * only notify a listener. The dialog never reads, checks or dismisses on its own. Callers set the
 * listener with setMessageListener and read the entered text through the static getEditView, which
 * goes to the most recently constructed dialog.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import com.calretro.cloud.R;

public class ContractEntryOfBadDialog extends BaseDialog2 {
    /**
     * getEditView returns the text of the most recently constructed dialog.
     */
    private static WeakReference<ContractEntryOfBadDialog> latestDialog;
    private EditText etBadAmount;


    OnclickMessageSystem onclickMessageSystem;

    public ContractEntryOfBadDialog(Context context,String BadDebt ) {
        super(context, R.layout.contract_entryofbad_dialog);

        etBadAmount = (EditText)findViewById(R.id.et_bad_amount);
        // The weak reference does not keep this dialog alive once nothing else refers to it.
        latestDialog = new WeakReference<ContractEntryOfBadDialog>(this);
        etBadAmount.setText(BadDebt);
        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored, and the dialog does not close
                // itself here.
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

    public static String getEditView() {
        return latestDialog.get().etBadAmount.getText().toString();
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }
    public interface  OnclickMessageSystem{
        void OnClickCancel();
        void OnClickCommit();
    }
}
