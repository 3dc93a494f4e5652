/*
 * Toasts use the application context stored by init and are dropped until it runs. At most one
 * progress dialog is kept in a static field; showing a new one first closes the old one.
 */
package com.calretro.cloud.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts and the progress dialog. Callable from any thread: the work is posted to the main
 * looper.
 */
public class PromptUtils {
    private static Context sContext;
    private static ProgressDialog sProgressDialog;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * @param duration in milliseconds; over 2 seconds shows a long toast
     */
    public static void showToast(final String msg, final int duration) {
        if (sContext == null || msg == null) {
            return;
        }
        // For example, 2000 gives a short toast and 2001 a long one.
        runOnMain(() -> Toast.makeText(sContext, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    public static void showProgressDialog(final Activity activity, final String message) {
        runOnMain(() -> {
            dismiss();
            // A finishing activity's window cannot show a dialog, so none is made.
            if (activity.isFinishing()) {
                return;
            }
            sProgressDialog = new ProgressDialog(activity);
            sProgressDialog.setMessage(message);
            sProgressDialog.setCancelable(false);
            sProgressDialog.show();
        });
    }

    public static void dismissProgressDialog() {
        runOnMain(PromptUtils::dismiss);
    }

    private static void dismiss() {
        if (sProgressDialog != null) {
            try {
                sProgressDialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone
            }
            // Cleared even if dismiss threw, so a later call does not retry a dead dialog.
            sProgressDialog = null;
        }
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the work runs at once rather than being queued behind other posted
        // work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
