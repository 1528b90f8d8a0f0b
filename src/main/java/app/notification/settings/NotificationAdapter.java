/*
 * Renders NotificationEntity items as switch rows in a RecyclerView and reports switch changes to
 * a NotificationListener. onCreateViewHolder inflates a NotificationViewHolder. bind stores the
 * entity in that row's binding and installs a checked-change handler. The handler then either
 * forwards the toggle or reverts it. List diffing is delegated to
 * NotificationDiffCallback.INSTANCE, so submitList rebinds only rows whose kind or contents
 * changed.
 */
package app.notification.settings;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.notification.NotificationEntity;

public final class NotificationAdapter extends ListAdapter {

    /**
     * Receives both the toggle and the permission-denied callbacks; the settings fragment passes
     * its view model here.
     */
    private final NotificationListener listener;

    public NotificationAdapter( NotificationListener listener) {
        super(NotificationDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    // Reverts the switch and asks for permission when notifications are not allowed.
    private static final void onSwitchChanged(final NotificationEntity notificationEntity, final NotificationAdapter notificationAdapter, final NotificationViewHolder notificationViewHolder, final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
        Intrinsics.checkNotNullParameter(notificationViewHolder, "$holder");
        if(notificationEntity.isAllowNotificationPermission()){
            final NotificationListener listener = notificationAdapter.listener;
            Intrinsics.checkNotNullExpressionValue(notificationEntity, "data");
            listener.onNotificationToggled(isChecked, notificationEntity);
        } else {
            // Setting the opposite value restores the state from before the tap, so the row keeps
            // matching the entity; onNotificationToggled is skipped in this branch.
            notificationViewHolder.getBinding().notificationSwitch.setChecked(!isChecked);
            notificationAdapter.listener.onPermissionDenied();
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        this.bind((NotificationViewHolder)holder, position);
    }

    public void bind(NotificationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final NotificationEntity notificationEntity = (NotificationEntity) this.getItem(position);
        holder.getBinding().setEntity(notificationEntity);

        // The lambda captures the entity at this position, so a recycled holder gets a fresh
        // handler on each bind and never reports for the item it showed before.
        holder.getBinding().setCheckedChangeListener((button, isChecked)->this.onSwitchChanged(notificationEntity,this,holder,button,isChecked));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return NotificationViewHolder.Companion.create(viewGroup);
    }
}
