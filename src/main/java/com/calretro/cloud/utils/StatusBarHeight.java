package com.calretro.cloud.utils;

import android.content.Context;

public class StatusBarHeight {

    /**
     * The system's status bar height in pixels; 0 if the system does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
