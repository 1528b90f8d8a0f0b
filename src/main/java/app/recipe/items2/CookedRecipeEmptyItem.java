package app.recipe.items2;

import android.view.View;

import androidx.annotation.NonNull;

import app.favorite.databinding.TwoTextBinding;
import app.favorite3.LayoutIds;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Placeholder row of the my-recipe tab's cooked recipes while the user has cooked none.
 */
public final class CookedRecipeEmptyItem extends BindableItem<TwoTextBinding> {

    @Override
    public void bind(@NonNull TwoTextBinding viewBinding, int position) {
    }

    @Override
    public int getLayout() {
        return LayoutIds.cookedRecipeEmpty;
    }

    @Override
    protected TwoTextBinding initializeViewBinding(@NonNull View view) {
        return TwoTextBinding.bind(view);
    }
}
