/*
 * Holds one product cell of the point-exchange grid. The adapter creates it through the
 * companion's create, which inflates item_point_product. On each bind the adapter fills the
 * exposed binding with the product, the listener and the product's list position.
 */
package app.module;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.PointProductsBinding;
import app.res2.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointProductViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);
    /**
     * Kept so the adapter can rebind the same views when the holder is reused for another product.
     */
    private final PointProductsBinding binding;

    public PointProductViewHolder(PointProductsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final PointProductsBinding getBinding() {
        return binding;
    }

    public static final class Companion {

        private Companion() {
        }

        public final PointProductViewHolder create(ViewGroup parent) {
            // Not attached to parent here; RecyclerView attaches the view when it lays it out.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    LayoutIds.item_point_product, parent, false);
            return new PointProductViewHolder((PointProductsBinding) binding);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
