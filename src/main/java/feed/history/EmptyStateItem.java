/*
 * Supplies a list entry that carries no data and the view holder that shows it. EmptyStateItem has
 * no fields. Implementing Feedable is what lets it sit in a Feedable list, and Companion.create
 * returns a new instance on each call. Two instances are equal only when they are the same object,
 * while all instances share one hash taken from the class, which keeps equals and hashCode
 * consistent. EmptyStateViewHolder.Companion.create inflates the empty-state layout for a parent
 * and wraps the resulting ConstraintBinding.
 */
package feed.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ConstraintBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.Feedable;

/**
 * DTO ではない. Feedable を継承していることで表示対象に追加されるが中身はない.
 */
public final class EmptyStateItem implements Feedable {
    public static final EmptyStateItem.Companion Companion = new EmptyStateItem.Companion((DefaultConstructorMarker) null);

    @Override
    public boolean equals(Object other) {
        // Equality is by identity, so a second instance from create() is never equal to the first,
        // and a content comparison by equals treats it as changed.
        return this == other;
    }

    @Override
    public int hashCode() {
        return EmptyStateItem.class.hashCode();
    }

    public static final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintBinding binding;
        public static final EmptyStateItem.EmptyStateViewHolder.Companion Companion = new EmptyStateItem.EmptyStateViewHolder.Companion((DefaultConstructorMarker) null);

        public EmptyStateViewHolder(ConstraintBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public static final class Companion {
            public final EmptyStateItem.EmptyStateViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView attaches the row view itself; the
                // parent only supplies layout parameters.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds2.emptyStateLayoutId, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
                // The cast needs the empty-state layout to generate a ConstraintBinding; any other
                // binding class fails here with ClassCastException.
                return new EmptyStateItem.EmptyStateViewHolder((ConstraintBinding) binding);
            }

            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class Companion {
        public final EmptyStateItem create() {
            return new EmptyStateItem();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
