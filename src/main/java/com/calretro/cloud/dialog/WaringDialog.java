package com.calretro.cloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calretro.cloud.R;

/**
 * Confirmation with a title, a message, cancel and confirm. One instance may be shown many times;
 * each WaringShow builds a new dialog. The listener is read when confirm is tapped, so callers set
 * it right after WaringShow.
 */
public class WaringDialog {

    private Dialog dialog;
    OnclickMessageSystem onclickMessageSystem;

    public WaringDialog() {
    }

    public void WaringShow(Context context, String title, String message) {
        dialog = new Dialog(context, R.style.DialogTheme);
        View v = View.inflate(context, R.layout.dialog_waring, null);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        if (window != null) {
            // The card takes 85% of the screen width.
            window.setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = v.findViewById(R.id.tv_waring_title);
        TextView tvMessage = v.findViewById(R.id.tv_waring_message);
        tvTitle.setText(title);
        tvMessage.setText(message);
        final Dialog shown = dialog;
        v.findViewById(R.id.tv_waring_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
            }
        });
        v.findViewById(R.id.tv_waring_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.onClick();
                }
            }
        });
        dialog.show();
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        /**
         * The user confirmed.
         */
        void onClick();
    }
}
