package com.calretro.cloud.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FindUtil {

    /**
     * The search words of a keyword, split at white space. Null when there is none.
     */
    public static String[] SplitString(String keyword) {
        if (keyword == null) {
            return null;
        }
        List<String> keys = new ArrayList<>();
        for (String key : keyword.trim().split("\\s+")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.isEmpty() ? null : keys.toArray(new String[0]);
    }

    /**
     * The text with every occurrence of each key, in any letter case, in the given colour. Empty
     * keys mark nothing.
     */
    public static CharSequence findSearch(int color, String text, String... keys) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        // Letters whose lower case has another length are matched as written.
        boolean ignoreCase = lower.length() == text.length();
        if (!ignoreCase) {
            lower = text;
        }
        if (keys != null) {
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String k = ignoreCase ? key.toLowerCase(Locale.ROOT) : key;
                int start = lower.indexOf(k);
                while (start >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(color), start, start + k.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = lower.indexOf(k, start + k.length());
                }
            }
        }
        return spannable;
    }
}
