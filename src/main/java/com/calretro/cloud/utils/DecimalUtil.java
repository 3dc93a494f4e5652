package com.calretro.cloud.utils;

import java.math.BigDecimal;

public class DecimalUtil {

    /**
     * A number without trailing zeros and without exponent: "12500.00" gives "12500", "0.50" gives
     * "0.5". Text that is not a number is returned as it is.
     */
    public static String getPrettyNumber(String number) {
        try {
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }
}
