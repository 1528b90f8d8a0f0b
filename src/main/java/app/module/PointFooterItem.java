/*
 * Marks the footer row that closes the point-exchange list and builds its view holder. The adapter
 * appends one instance at the end of each rebuild and maps it to a holder inflated from
 * item_point_footer, to which it binds no data.
 */
package app.module;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.PlainBinding;
import app.res2.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.core.model.Feedable;

public final class PointFooterItem implements Feedable {
    public static final Companion companion = new Companion(null);

    /**
     * Equality is identity while every instance shares one hash code; the diff callback matches
     * footers by class, so a newly created footer still counts as the same unchanged row.
     */
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return PointFooterItem.class.hashCode();
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static final Companion companion = new Companion(null);
        private final PlainBinding binding;

        public FooterViewHolder(PlainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final class Companion {

            private Companion() {
            }

            public final FooterViewHolder create(ViewGroup parent) {
                // attachToRoot is false because RecyclerView adds holder views to the parent
                // itself.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_point_footer, parent, false);
                return new FooterViewHolder((PlainBinding) binding);
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final PointFooterItem create() {
            return new PointFooterItem();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
