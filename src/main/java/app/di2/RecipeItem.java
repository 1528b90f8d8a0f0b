/*
 * Groupie row for one RecipeDto that writes the recipe's title and a sized poster URL into a
 * SummaryBinding; RecipeListAdapter makes one per recipe.
 */
package app.di2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.core.BitmapUtils;
import summary.SummaryBinding;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeItem extends BindableItem {

    private final RecipeDto recipe;

    public RecipeItem(RecipeDto recipeDto) {
        super();
        this.recipe = recipeDto;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindRecipe((SummaryBinding) viewBinding, position);
    }

    public void bindRecipe(SummaryBinding viewBinding, int position) {
        viewBinding.setTitle(this.recipe.getTitle());
        // The square video's poster URL, passed through addWidthParameter with the MEDIUM width,
        // goes into the description slot of the binding.
        viewBinding.setDescription(BitmapUtils.Companion.addWidthParameter(this.recipe.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM));
    }

    @Override
    protected SummaryBinding initializeViewBinding(View view) {
        return SummaryBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return ViewType.RECIPE;
    }
}
