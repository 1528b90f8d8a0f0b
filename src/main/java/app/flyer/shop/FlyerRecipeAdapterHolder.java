/*
 * Wraps a paged recipe group in one Groupie section for the product list. The section is added at
 * construction; setRecipes attaches the paged group once, then passes it each new PagedList.
 */
package app.flyer.shop;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagedList;

import recipes.PagedRecipeGroup;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class FlyerRecipeAdapterHolder extends GroupAdapter {
    private final Section recipeAdapter = new Section();
    private final PagedRecipeGroup recipeDataSource = new PagedRecipeGroup();

    public FlyerRecipeAdapterHolder() {
        add(this.recipeAdapter);
    }

    public final void setRecipes(PagedList recipes) {
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        if (this.recipeAdapter.getPosition(this.recipeDataSource) == -1) {
            this.recipeAdapter.add(this.recipeDataSource);
        }
        this.recipeDataSource.submitList(recipes);
    }
}
