/*
 * A list row that only shows a fixed layout from resources; it holds no data and its bind sets
 * nothing, so every instance looks the same.
 */
package app.ui.carousel;

import android.view.View;

import app.binding.EmptyLinearLayoutBinding;

import tv.every.delishkitchen.R;

public final class SearchAddedItem extends com.xwray.groupie.viewbinding.BindableItem {

    @Override
    protected EmptyLinearLayoutBinding initializeViewBinding(View view) {
        EmptyLinearLayoutBinding viewBinding = EmptyLinearLayoutBinding.bind(view);
        return viewBinding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_search_all_added;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindViewBinding((EmptyLinearLayoutBinding) binding, position);
    }

    public void bindViewBinding(EmptyLinearLayoutBinding viewBinding, int position) {
    }
}
