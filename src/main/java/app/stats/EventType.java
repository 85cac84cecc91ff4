/*
 * String constants for the event names that data points carry. Each value is the exact name sent,
 * so renaming a constant is safe but changing its value changes what gets reported.
 */
package app.stats;

/** Event names of the data points that EventReporter sends. */
public class EventType {
    public static final String LAUNCH = "launch";
    public static final String COUNT = "count";
    public static final String PING = "ping";
    public static final String ERROR = "error";
    public static final String DOWNLOAD = "download";
    public static final String SHARE = "share";
    public static final String ACTION = "action";
    public static final String OPEN = "open";
    public static final String SEARCH = "search";
    public static final String VIEW = "view";
    public static final String CLICK = "click";
    public static final String EXIT = "exit";
    public static final String SCAN = "scan";
    public static final String TRANSFER = "transfer";
    public static final String NOTIFY = "notify";
    public static final String FEEDBACK = "feedback";
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
}
