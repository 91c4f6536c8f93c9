// Stand-in for QMUI's QMUIDisplayHelper (outside library).
package com.qmuiteam.qmui.util;

import android.content.Context;

public final class QMUIDisplayHelper {
    private QMUIDisplayHelper() {
    }

    /** dp to pixels on this screen, rounded. */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
