package com.calretro.cloud.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MainTopParams {

    /**
     * Gives the status-bar spacer at the top of a screen the status bar's height.
     */
    public static void getLayoutParams(Activity activity, LinearLayout linStatusBar) {
        ViewGroup.LayoutParams params = linStatusBar.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = StatusBarHeight.getStatusBarHeight(activity);
        linStatusBar.setLayoutParams(params);
    }
}
