/*
 * Holds one point-history row, inflated from the point layout into a HistoryBinding.
 * Companion.create inflates it into the given parent without attaching it, because RecyclerView
 * adds row views itself. getBinding lets an adapter set the row's data; the holder does no binding
 * of its own.
 */
package feed.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.HistoryBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PointViewHolder extends RecyclerView.ViewHolder {
    private final HistoryBinding binding;
    public static final PointViewHolder.Companion Companion = new PointViewHolder.Companion((DefaultConstructorMarker) null);

    public PointViewHolder(HistoryBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final HistoryBinding getBinding() {
        return this.binding;
    }

    public static final class Companion {
        public final PointViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds2.pointLayoutId, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
            // The cast requires the point layout to generate HistoryBinding; otherwise creation
            // fails with ClassCastException.
            return new PointViewHolder((HistoryBinding) binding);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
