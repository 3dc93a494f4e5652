/*
 * Converts dp lengths to device pixels using the screen's display density.
 */
package com.calretro.cloud.utils;

import android.content.Context;

public class DensityUtil {
    /** dp to pixels, rounded */
    public static int dpToPx2(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
