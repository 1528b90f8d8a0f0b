package app.favorite.group;

import android.view.View;

import androidx.annotation.NonNull;

import app.favorite.databinding.TwoTextBinding;
import app.favorite3.FavoriteViewModel;
import app.favorite3.LayoutIds;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Header row of the my-recipe tab's favorite groups: the section's title above the group cards.
 */
public final class FavoriteGroupHeaderItem extends BindableItem<TwoTextBinding> {

    /** The header shows a fixed title; the tab's view model is handed in as to its other headers. */
    public FavoriteGroupHeaderItem(FavoriteViewModel viewModel) {
    }

    @Override
    public void bind(@NonNull TwoTextBinding viewBinding, int position) {
    }

    @Override
    public int getLayout() {
        return LayoutIds.favoriteGroupHeader;
    }

    @Override
    protected TwoTextBinding initializeViewBinding(@NonNull View view) {
        return TwoTextBinding.bind(view);
    }
}
