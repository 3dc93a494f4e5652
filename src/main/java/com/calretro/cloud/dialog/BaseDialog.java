package com.calretro.cloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.calretro.cloud.R;

/**
 * Centred card dialog. The layout is set in the constructor, so a subclass can look its views up
 * right after super(...). Showing and dismissing are left to the caller.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, @LayoutRes int layoutResId) {
        super(context, R.style.DialogTheme);
        setContentView(layoutResId);
        // The card takes 85% of the screen width; the height wraps its content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
