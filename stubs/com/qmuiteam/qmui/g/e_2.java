// Stand-in for QMUI's display helper under its shipped short name (g.e_2); it is QMUIDisplayHelper.
package com.qmuiteam.qmui.g;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class e_2 {
    private e_2() {
    }

    /** dp2px. */
    public static int a(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
