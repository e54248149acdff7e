/*
 * Converts dp to whole pixels using the system display density.
 */
package com.yy.only.base.utils;

import android.content.res.Resources;

public final class DisplayUtil {

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel; for example, 8dp at density 2.75 is 22px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
