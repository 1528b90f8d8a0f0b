/*
 * Marks the heading row shown above the product cells and builds its view holder. The adapter adds
 * one instance only when a product list is stored, and maps it to a holder inflated from
 * item_point_header with no data bound.
 */
package app.module;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.PlainBindingBase;
import app.res2.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.core.model.Feedable;

public final class PointHeaderItem implements Feedable {
    public static final Companion companion = new Companion(null);

    /**
     * Equality is identity while every instance shares one hash code; the diff callback matches
     * headings by class, so a fresh instance on each rebuild still counts as the same unchanged
     * row.
     */
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return PointHeaderItem.class.hashCode();
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final Companion companion = new Companion(null);
        private final PlainBindingBase binding;

        public HeaderViewHolder(PlainBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final class Companion {

            private Companion() {
            }

            public final HeaderViewHolder create(ViewGroup parent) {
                // attachToRoot is false because RecyclerView adds holder views to the parent
                // itself.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_point_header, parent, false);
                return new HeaderViewHolder((PlainBindingBase) binding);
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final PointHeaderItem create() {
            return new PointHeaderItem();
        }

        /**
         * Takes a marker argument it ignores and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
