/*
 * Converts dp to whole pixels using the display density, rounding half up: 10 dp at density 2.75
 * gives 28.
 */
package com.zalnonix.ui.widget.picker.common.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
