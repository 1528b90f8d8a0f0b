/*
 * Holds integer view ids for the list, switch and title views of the notification settings screen.
 */
package app.notification.settings;

public abstract class NotificationViewIds {

    public static final int recyclerViewId = 2131362206;
    public static final int switchId = 2131363220;
    public static final int titleId = 2131364017;
}
