/*
 * Marker feed item for the block below the curation title, plus the view holder that inflates that
 * block with data binding. The item carries no data: equals is identity and hashCode is the class
 * hash, so every instance hashes alike. Holders come from the single static Factory, and the
 * adapter gives them no per-item binding.
 */
package curation.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.binding.PlainBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.every.delishkitchen.core.model.Feedable;

public final class CurationBelowTitleItem implements Feedable {

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        int rtn = CurationBelowTitleItem.class.hashCode();
        return rtn;
    }


    public static final class CurationBelowTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared factory; the private Factory constructor leaves this as the only instance.
         */
        public static final Factory factory = new Factory();

        private final PlainBinding binding;

        public CurationBelowTitleViewHolder(@NotNull PlainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public static final class Factory {
            private Factory() {}

            @NotNull
            public final CurationBelowTitleViewHolder create(@NotNull ViewGroup parent) {
                // attachToRoot is false because the RecyclerView attaches the view itself, and the
                // parent only supplies layout params.
                ViewDataBinding inflate = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        LayoutRes.layoutCurationBelowTitle,
                        parent,
                        false
                );
                // The cast holds only when the layout's generated binding class is PlainBinding;
                // otherwise it throws ClassCastException.
                PlainBinding binding = (PlainBinding) inflate;
                return new CurationBelowTitleViewHolder(binding);
            }

        }
    }
}
