/*
 * Holds one inflated notification row and exposes its data binding, so the adapter can set the
 * entity and the switch listener. Companion.create inflates the item layout into the parent
 * without attaching it, since RecyclerView attaches holder views itself, and then wraps the
 * binding. The holder's item view is the binding's root.
 */
package app.notification.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.NotificationItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion;
    /**
     * Final and set once in the constructor, so each holder keeps the same views for its whole
     * life while only the bound entity changes.
     */
    private final NotificationItemBinding binding;

    static {
        Companion = new NotificationViewHolder.Companion(null);
    }

    public NotificationViewHolder(final NotificationItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final NotificationItemBinding getBinding() {
        return this.binding;
    }

    public static final class Companion {

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final NotificationViewHolder create(final ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            final NotificationItemBinding itemBinding = (NotificationItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), NotificationLayoutIds.itemLayoutId, viewGroup,  false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(\n               \u2026  false\n                )");

            return new NotificationViewHolder(itemBinding);
        }
    }
}
