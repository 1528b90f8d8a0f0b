/*
 * Supplies the header entry of the point-history list and the view holder that displays it.
 * HeaderItem has no data; being a Feedable lets it be submitted in the same list as
 * ExpirationDatesDto rows. PointHistoryListAdapter.rebuildList creates one through
 * Companion.create when no items have been set. Equality is by identity and every instance shares
 * the class hash, so PointDiffCallback sees two headers as the same item but with different
 * contents. HeaderViewHolder.Companion.create inflates the header layout into a
 * ConstraintRootBinding that the adapter never binds data to.
 */
package feed.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ConstraintRootBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.Feedable;

/**
 * DTO ではない. Feedable を継承していることで表示対象に追加されるが中身はない.
 */
public final class HeaderItem implements Feedable {
    public static final HeaderItem.Companion Companion = new HeaderItem.Companion((DefaultConstructorMarker) null);

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return HeaderItem.class.hashCode();
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintRootBinding binding;
        public static final HeaderItem.HeaderViewHolder.Companion Companion = new HeaderItem.HeaderViewHolder.Companion((DefaultConstructorMarker) null);

        public HeaderViewHolder(ConstraintRootBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public static final class Companion {
            public final HeaderItem.HeaderViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // false leaves the attaching to RecyclerView; the parent only gives the view its
                // layout parameters.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds2.headerLayoutId, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
                return new HeaderItem.HeaderViewHolder((ConstraintRootBinding) binding);
            }

            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class Companion {
        public final HeaderItem create() {
            return new HeaderItem();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
