/*
 * Holds string resource ids; the fragment's permission dialog uses the message, ok and close
 * entries.
 */
package app.notification.settings;

public abstract class NotificationStringIds {

    public static final int cancel = 2132018649;
    public static final int close = 2132017392;
    public static final int message = 2132018650;
    public static final int ok = 2132018729;
}
