/*
 * Holds integer resource ids for the fragment, header and item layouts; NotificationViewHolder
 * inflates the item one.
 */
package app.notification.settings;

public abstract class NotificationLayoutIds {

    public static final int fragmentLayoutId = 2131559309;
    public static final int headerLayoutId = 2131559415;
    public static final int itemLayoutId = 2131559080;
}
