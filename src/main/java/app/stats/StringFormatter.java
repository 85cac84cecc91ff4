package app.stats;

import java.util.IllegalFormatException;
import java.util.Locale;

public class StringFormatter {
    /** String.format that hands back the format itself when the arguments do not fit it. */
    public static String format(String format, Object... args) {
        try {
            return String.format(Locale.getDefault(), format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
