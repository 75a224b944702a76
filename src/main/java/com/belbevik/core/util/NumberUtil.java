package com.belbevik.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money figures: the server counts red packet money in 分 (cents), the screens show 元.
 */
public class NumberUtil {

    /** 分 to 元, rounded to two decimals, e.g. 1255 becomes 12.55. */
    public static float formatRedPacketMoney(float fen) {
        // Rounded half up, e.g. 1255.5 becomes 12.56; the result is a float, so it holds only the
        // nearest float.
        return BigDecimal.valueOf(fen).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).floatValue();
    }
}
