/*
 * Tells ListAdapter how to diff two lists of NotificationEntity: rows match by kind and are
 * redrawn only when the entities are unequal. The Object overrides cast their arguments and
 * forward to the typed methods. One shared INSTANCE is used because the callback keeps no state.
 */
package app.notification.settings;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.notification.NotificationEntity;

public final class NotificationDiffCallback extends DiffUtil.ItemCallback {

    public static final NotificationDiffCallback INSTANCE = new NotificationDiffCallback();

    private NotificationDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return hasSameContents((NotificationEntity) oldItem, (NotificationEntity) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return hasSameKind((NotificationEntity) oldItem, (NotificationEntity) newItem);
    }

    public boolean hasSameContents(NotificationEntity oldItem, NotificationEntity newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean hasSameKind(NotificationEntity oldItem, NotificationEntity newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Kind is the row identity, so an entity whose kind stays the same while its other fields
        // change counts as the same row with new contents and is rebound rather than removed and
        // reinserted.
        return oldItem.getKind() == newItem.getKind();
    }
}
