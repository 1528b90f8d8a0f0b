/*
 * Grid cell for one recipe. bind fills the shared recipe item binding with a combined title, a
 * medium-width poster image, the recipe itself and the action listener. Its width is the span size
 * given by whoever builds it.
 */
package zenvodex;

import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

import app.recipe.binding2.RecipeItemBindingBase;
import app.curation2.RecipeActionListener;
import app.core.BitmapUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import tv.every.delishkitchen.R;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class ZenvoDexRecipeItem extends BindableItem<RecipeItemBindingBase> {

    private final RecipeDto recipeDto;

    private final RecipeActionListener listener;

    private final int spanSize;

    public ZenvoDexRecipeItem(RecipeDto recipeDto, RecipeActionListener listener, int spanSize) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.recipeDto = recipeDto;
        this.listener = listener;
        this.spanSize = spanSize;
    }

    @Override
    public void bind(RecipeItemBindingBase viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Joins lead and title with one space: lead "Easy" and title "Curry" give "Easy Curry",
        // and a null part prints as "null".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{this.recipeDto.getLead(), this.recipeDto.getTitle()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        viewBinding.setTitle(format);
        // Adds a medium width parameter to the square video's poster URL before handing it to the
        // binding.
        viewBinding.setImageUrl(BitmapUtils.Companion.addWidthParameter(this.recipeDto.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM));
        viewBinding.setRecipe(this.recipeDto);
        viewBinding.setListener(this.listener);
    }

    @Override
    protected RecipeItemBindingBase initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return RecipeItemBindingBase.bind(view);
    }

    public final RecipeDto getRecipeDto() {
        return this.recipeDto;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_food_creator_recipe_item;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Returns the constructor value whatever the arguments are. In the adapter's two-column
        // grid, 1 means half a row and 2 means a full row.
        return this.spanSize;
    }
}
