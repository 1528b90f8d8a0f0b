/*
 * Marks the detail row of the point-exchange list and builds its view holder. The adapter places
 * one instance after the point summary on each rebuild and maps it to a holder inflated from
 * item_point_detail. The adapter binds no data to that holder, so the row shows only what the
 * layout itself holds.
 */
package app.module;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.PlainBindingBaseAlt;
import app.res2.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.core.model.Feedable;

public final class PointDetailItem implements Feedable {
    public static final Companion companion = new Companion(null);

    /**
     * Equality is identity while every instance shares one class-wide hash code, so two instances
     * are never equal; the diff callback matches these rows by class instead.
     */
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return PointDetailItem.class.hashCode();
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public static final Companion companion = new Companion(null);
        private final PlainBindingBaseAlt binding;

        public DetailViewHolder(PlainBindingBaseAlt binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final class Companion {

            private Companion() {
            }

            public final DetailViewHolder create(ViewGroup parent) {
                // Inflated with attachToRoot false because RecyclerView attaches holder views to
                // the parent itself.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_point_detail, parent, false);
                return new DetailViewHolder((PlainBindingBaseAlt) binding);
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final PointDetailItem create() {
            return new PointDetailItem();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
