/*
 * The logging methods are no-ops that drop their arguments. Only truncate does real work.
 */
package app.pool;

public final class Logger {
    public static final boolean DEBUG = false;
    public static final int MAX_LENGTH = 127;

    public static void i(String s, Object args1, Object args2, Object args3){
        // Empty.
    }

    public static void e(String s){
        // Empty.
    }

    public static void w(String s, Object args1, Object args2) {
        // Empty.
    }

    public static void d(String s, Object args) {
        // Empty.
    }

    /**
     * Strings of up to 127 characters return unchanged. A 200-character string returns its first
     * 127 characters. A null argument throws.
     */
    public static String truncate(String format) {
        if (format.length() <= MAX_LENGTH) {
            return format;
        } else {
            return format.substring(0, MAX_LENGTH);
        }
    }

    public static void noop() {

    }
}
