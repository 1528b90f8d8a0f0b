/*
 * A header item for the favorite-recipe list that shows the view model's recipe count and a frame
 * whose click calls the view model's onGroupMore. Each bind reads the count fresh from the view
 * model and formats it into the description text. It then shows or hides the frame by that count
 * and reattaches the click listener. Two headers are equal exactly when their view models are
 * equal.
 */
package app.favorite.item;

import android.view.View;

import app.favorite.databinding.ImageFrameTextBinding;

import app.favorite3.FavoriteViewModel;
import app.favorite3.LayoutIds;
import app.favorite3.StringIds;

import androidx.viewbinding.ViewBinding;
import listitem.BaseBindingItem;

import java.util.Objects;

public final class FavoriteRecipeHeaderItem extends BaseBindingItem<ImageFrameTextBinding> {

    /**
     * Assigned only in the constructor; it supplies the count, the click action, equals and
     * hashCode.
     */
    private FavoriteViewModel viewModel;

    @Override
    public int getLayoutId() {
        return LayoutIds.favoriteRecipeHeaderItem;
    }

    private static final void onFrameClicked(FavoriteRecipeHeaderItem headerItem, View view) {
        headerItem.viewModel.onGroupMore();
    }

    @Override
    protected ImageFrameTextBinding createBinding(View view) {
        return ImageFrameTextBinding.bind(view);
    }

    public FavoriteRecipeHeaderItem(FavoriteViewModel myRecipeViewModel) {
        this.viewModel = myRecipeViewModel;
    }

    @Override
    public void bindItem(ViewBinding binding, int position) {
        ImageFrameTextBinding viewBinding = (ImageFrameTextBinding) binding;
        int recipeCountValue = this.viewModel.getRecipeCount();
        // Formats the count into a string resource; with 3 recipes the placeholder is filled with
        // 3. The context comes from the bound root view.
        viewBinding.descriptionText.setText(viewBinding.getRoot().getContext().getString(StringIds.favoriteRecipeCount, Integer.valueOf(recipeCountValue)));
        View frameLayout = viewBinding.frameLayout;
        // With zero recipes the frame is hidden, so the header click
        // cannot fire.
        frameLayout.setVisibility(recipeCountValue > 0 ? View.VISIBLE : View.GONE);
        // Set on every bind, replacing any listener from an earlier bind of the same view.
        frameLayout.setOnClickListener(view -> onFrameClicked(this, view));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteRecipeHeaderItem)) {
            return false;
        }
        FavoriteRecipeHeaderItem other = (FavoriteRecipeHeaderItem) o;
        return Objects.equals(this.viewModel, other.viewModel);
    }

    @Override
    public int hashCode() {
        return this.viewModel.hashCode();
    }

    @Override
    public String toString() {
        return "FavoriteRecipeHeaderItem(myRecipeViewModel=" + this.viewModel + ")";
    }
}
