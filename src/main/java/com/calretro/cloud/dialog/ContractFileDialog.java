/*
 * Confirmation dialog with no inputs of its own. Its cancel and commit rows only forward clicks to
 * the listener given by setMessageListener, so closing the dialog and any follow-up are up to that
 * listener.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;

import com.calretro.cloud.R;

public class ContractFileDialog extends BaseDialog2 {

    OnclickMessageSystem onclickMessageSystem;

    public ContractFileDialog(Context context ) {
        super(context, R.layout.contract_file_dialog);
        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click does nothing, not even closing the dialog.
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

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }
    public interface  OnclickMessageSystem{
        void OnClickCancel();
        void OnClickCommit();
    }
}
