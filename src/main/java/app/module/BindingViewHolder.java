/*
 * RecyclerView view holder that keeps a PointBinding for its row. The nested factory, reached
 * through the static companion, inflates the point item layout with data binding and wraps it.
 * Callers use companion.create(parent) and then getBinding to fill the row.
 */
package app.module;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.PointBinding;
import app.res2.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared factory instance. The public constructor accepts a marker argument and delegates to
     * the private one.
     */
    public static final BindingViewHolderFactory companion = new BindingViewHolderFactory(null);
    private final PointBinding binding;

    public BindingViewHolder(PointBinding pointBinding) {
        // super must receive the root view first, so a null binding fails at getRoot() before the named
        // check below runs.
        super(pointBinding.getRoot());
        Intrinsics.checkNotNullParameter(pointBinding, "binding");
        this.binding = pointBinding;
    }

    public final PointBinding getBinding() {
        return this.binding;
    }

    public static final class BindingViewHolderFactory {

        private BindingViewHolderFactory() {
        }

        public BindingViewHolderFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final BindingViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Object companion = BindingViewHolder.companion;
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            int layoutId = LayoutIds.pointItem;
            // attachToParent is false because RecyclerView adds the row itself. The parent is
            // still passed so the root's layout params are resolved.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
            // The cast assumes LayoutIds.pointItem produces a PointBinding.
            return new BindingViewHolder((PointBinding) binding);
        }
    }
}
