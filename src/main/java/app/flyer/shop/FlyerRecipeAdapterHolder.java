package app.flyer.shop;

import kotlin.jvm.internal.Intrinsics;

import paging.PagedRecipes;

import recipelist.PagedRecipeGroup;

import ud.e_2;
import ud.n_2;

/**
 * Holds one PagedRecipeGroup that is reused for every list submitted through setRecipes.
 */
public final class FlyerRecipeAdapterHolder extends e_2 {
    private final n_2 recipeAdapter = new n_2();
    private final PagedRecipeGroup recipeDataSource = new PagedRecipeGroup();

    public FlyerRecipeAdapterHolder() {
        W(this.recipeAdapter);
    }

    /**
     * A null recipes value throws before anything reaches the data source.
     */
    public final void setRecipes(PagedRecipes recipes) {
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        this.recipeAdapter.a(this.recipeDataSource);
        this.recipeDataSource.submitList(recipes);
    }
}
