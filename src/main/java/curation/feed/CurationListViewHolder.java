/*
 * View holder for one curation entry in the feed, built over a data-binding layout. bind hands the
 * CurationDto and the listener to the binding's variables, supplies a resized poster URL, and
 * shows the container only for PR curations. Instances come from the static Factory, which
 * inflates the curation list-item layout.
 */
package curation.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BitmapUtils;
import app.layout.binding.CurationBinding;

import org.jetbrains.annotations.NotNull;

import tv.every.delishkitchen.core.model.curation.CurationDto;

public final class CurationListViewHolder extends RecyclerView.ViewHolder {
    public static final Factory factory = new Factory();

    private final CurationBinding binding;

    public CurationListViewHolder(@NotNull CurationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    public final void bind(@NotNull CurationDto data, @NotNull CurationListener listener) {
        // The poster URL passes through addWidthParameter with ImageWidth.LARGE, and the binding
        // receives that result rather than the raw URL.
        String resizedUrl = BitmapUtils.Companion.addWidthParameter(data.getPosterUrl(), BitmapUtils.ImageWidth.LARGE);

        this.binding.setCuration(data);
        this.binding.setViewModel(listener);
        // The resized image URL goes into the binding's title variable, so the layout reads the
        // image address from there.
        this.binding.setTitle(resizedUrl);
        // For non-PR entries the container is GONE, so it takes no space.
        this.binding.container.setVisibility(data.isPr() ? View.VISIBLE : View.GONE);
    }


    public static final class Factory {
        private Factory() { }

        @NotNull
        public final CurationListViewHolder create(@NotNull ViewGroup parent) {
            ViewDataBinding inflate = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutRes.layoutCurationList,
                    parent,
                    false
            );
            // The cast holds only when the layout's generated binding is CurationBinding;
            // otherwise it throws ClassCastException.
            CurationBinding binding = (CurationBinding) inflate;
            return new CurationListViewHolder(binding);
        }

    }
}
