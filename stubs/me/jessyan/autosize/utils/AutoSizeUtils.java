// Stand-in for AndroidAutoSize's AutoSizeUtils (the library is not served by Maven): dp and sp to pixels by the context's display metrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public final class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return toPx(context, TypedValue.COMPLEX_UNIT_DIP, value);
    }

    public static int sp2px(Context context, float value) {
        return toPx(context, TypedValue.COMPLEX_UNIT_SP, value);
    }

    private static int toPx(Context context, int unit, float value) {
        return (int) (TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
