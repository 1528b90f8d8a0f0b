/*
 * Describes the app's Android notification channels. Its only constant, DEFAULT, bundles the
 * channel id, a string resource for the name and a NotificationManager importance level.
 */
package tv.every.delishkitchen.core.type;

import android.app.NotificationManager;

import tv.every.delishkitchen.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationChannelType {

    /**
     * The arguments go in as id, name resource, importance, which is the order the constructor
     * expects. Importance uses the platform constant IMPORTANCE_HIGH.
     */
    DEFAULT("default", R.string.default_notification_channel_name, NotificationManager.IMPORTANCE_HIGH);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;
    private final int importance;
    /**
     * nameRes is a resource id, not text, so it must be resolved through a Context to get the
     * channel name.
     */
    private final int nameRes;

    NotificationChannelType(String id, int nameRes, int importance) {
        this.id = id;
        this.nameRes = nameRes;
        this.importance = importance;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }

    public final int getImportance() {
        return importance;
    }

    public final int getNameRes() {
        return nameRes;
    }
}
