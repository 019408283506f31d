/*
 * Converts dp to whole pixels by the display density; 10 dp at density 2.75 gives 27.5, rounded to
 * 28.
 */
package com.valvivio.video.utils;

import android.content.Context;

public class Utils {
    public static int Dp2Px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
