/*
 * Holds two named integer constants for notification settings: a default kind and a maximum
 * allowed value.
 */
package app.notification.settings;

public abstract class NotificationSettingsConstants {

    public static final int DEFAULT_KIND = 20;

    public static final int MAX_ALLOWED = 1;
}
