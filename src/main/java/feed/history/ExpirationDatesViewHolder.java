/*
 * Wraps one inflated expiration-dates row for a RecyclerView. Companion.create inflates the layout
 * into the given parent without attaching it and builds the holder. The binding stays exposed
 * through getBinding so the adapter can hand it an ExpirationDatesDto when it binds a position.
 */
package feed.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ExpirationDatesBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 有効期限表示用のViewHolder
 */
public final class ExpirationDatesViewHolder extends RecyclerView.ViewHolder {
    private final ExpirationDatesBinding binding;
    public static final ExpirationDatesViewHolder.Companion Companion = new ExpirationDatesViewHolder.Companion((DefaultConstructorMarker) null);

    public ExpirationDatesViewHolder(ExpirationDatesBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * PointHistoryListAdapter.onBindViewHolder calls setDates on this binding; the holder itself
     * never fills it.
     */
    public final ExpirationDatesBinding getBinding() {
        return this.binding;
    }

    public static final class Companion {
        public final ExpirationDatesViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Passing false keeps the view detached, because RecyclerView must add it itself. The
            // binding class must be ExpirationDatesBinding for the cast below to succeed.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds2.expirationDatesLayoutId, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
            return new ExpirationDatesViewHolder((ExpirationDatesBinding) binding);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
