/*
 * Callbacks fired from each row's switch: a toggle when permission is allowed, a denial otherwise.
 */
package app.notification.settings;

import tv.every.delishkitchen.core.model.notification.NotificationEntity;

public interface NotificationListener {

    void onNotificationToggled(boolean value, NotificationEntity entity);

    void onPermissionDenied();
}
