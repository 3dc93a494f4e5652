package com.calretro.cloud.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a decimal number to a given count of digits after the point; input that would exceed it,
 * or add a second point, is refused.
 */
public class MyInputFilter implements InputFilter {

    private final int decimals;

    public MyInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point < 0) {
            return null;
        }
        if (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > decimals) {
            return "";
        }
        return null;
    }
}
