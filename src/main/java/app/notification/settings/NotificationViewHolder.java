package app.notification.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.NotificationItemBinding;

import og.h_2;
import og.n_2;

/**
 * Holds one item binding so the adapter can reach the row's switch and set its entity.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static entry point that creates holders for a parent view group.
     */
    public static final Companion Companion;
    private final NotificationItemBinding binding;

    static {
        Companion = new NotificationViewHolder.Companion(null);
    }

    public NotificationViewHolder(final NotificationItemBinding binding) {
        n_2.i(binding, "binding");
        super(binding.c());
        this.binding = binding;
    }

    public final NotificationItemBinding getBinding() {
        return this.binding;
    }

    public static final class Companion {

        public Companion(final h_2 marker) {
            this();
        }

        private Companion() {
        }

        public final NotificationViewHolder create(final ViewGroup viewGroup) {
            n_2.i(viewGroup, "parent");
            // Inflated with attachToRoot false because the RecyclerView attaches the row view
            // itself.
            final NotificationItemBinding itemBinding = (NotificationItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), NotificationLayoutIds.itemLayoutId, viewGroup,  false);
            n_2.h(itemBinding, "inflate(\n               \u2026  false\n                )");

            return new NotificationViewHolder(itemBinding);
        }
    }
}
