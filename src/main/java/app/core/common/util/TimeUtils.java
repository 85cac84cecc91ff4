package app.core.common.util;

import java.util.Locale;

public class TimeUtils {
    /** Seconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }
}
