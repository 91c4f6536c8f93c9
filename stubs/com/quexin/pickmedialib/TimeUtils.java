// Stand-in for pickmedialib's TimeUtils (outside library).
package com.quexin.pickmedialib;

import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
