/*
 * Update prompt with a download progress bar and a percentage text, which the caller updates
 * through the two getters. The cancel button runs the negative listener, then the
 * CheckButtonOnclick listener, and then dismisses the dialog unless auto-dismiss has been turned
 * off. Either listener may be absent.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calretro.cloud.R;

/**
 * 更新提示窗
 */

public class UpdateDialog extends BaseDialog {


    private ProgressBar progressBar;
    private TextView baifeibi;
    private boolean mAutoDismiss = true;
    private View.OnClickListener mCancelListener;
    /**
     * Second cancel callback, run after mCancelListener for the same tap.
     */
    private CheckButtonOnclick buttonListener;
    public UpdateDialog(final Context context) {
        super(context, R.layout.update_dialog);
        progressBar = findViewById(R.id.progress);
        baifeibi = findViewById(R.id.baifeibi);
        // Cancelling stops the download (the negative listener) and closes the dialog.
        findViewById(R.id.tv_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelListener != null) {
                    mCancelListener.onClick(view);
                }
                if (buttonListener != null) {
                    buttonListener.onClick(view);
                }
                // Defaults to true; setAutoDismissWhenConfirm(false) keeps the dialog open after
                // cancel so the caller can close it.
                if (mAutoDismiss) {
                    dismiss();
                }
            }
        });


    }

    public interface CheckButtonOnclick {
        public void onClick(View view);
    }

    public void setButtonOnClick(CheckButtonOnclick buttonListener) {
        this.buttonListener = buttonListener;
    }

    public ProgressBar getProgressBar(){
        // Returned for the caller to drive; this class never sets its progress.
        return progressBar;
    }

    public TextView getBaifeibi(){
        return baifeibi;
    }

    public void setNegativeButtonText(int resId) {
    }

    public void setNegativeButtonText(String text) {
    }

    public void setNegativeButtonClickListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    /**
     * Governs the dismissal after a cancel tap, the only button this class wires.
     */
    public void setAutoDismissWhenConfirm(boolean auto) {
        mAutoDismiss = auto;
    }

}
