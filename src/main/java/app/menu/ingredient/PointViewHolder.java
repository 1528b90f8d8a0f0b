/*
 * Shows the footer row of the outer ingredient list as a single title bound from a string. The
 * factory inflates the title layout through data binding without attaching it to the parent. bind
 * sets the title each time the footer row is bound.
 */
package app.menu.ingredient;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.TitleTextBinding;

import app.res.LayoutIds;

public final class PointViewHolder extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory();

    private final TitleTextBinding binding;

    public PointViewHolder(TitleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(String title) {
        binding.setTitle(title);
    }

    public static final class Factory {

        private Factory() {}

        public final PointViewHolder create(ViewGroup parent) {
            TitleTextBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.title_text,
                    parent,
                    false
            );
            return new PointViewHolder(binding);
        }
    }
}
