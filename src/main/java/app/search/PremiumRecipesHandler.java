/*
 * Callback that forwards each PremiumRecipes value to the category adapter's submitPremiumRecipes.
 * The fragment registers it on the view model's premium-recipe stream through
 * AddressCombiner.observe; invoke only casts the argument and returns Unit.
 */
package app.search;

import kotlin.Unit;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

final class PremiumRecipesHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final SearchCategoryAdapter adapter;

    PremiumRecipesHandler(SearchCategoryAdapter searchCategoryAdapter) {
        super(1);
        this.adapter = searchCategoryAdapter;
    }

    public final void onPremiumRecipes(RecipeDto.PremiumRecipes premiumRecipes) {
        this.adapter.submitPremiumRecipes(premiumRecipes);
    }

    @Override
    public Object invoke(Object premiumRecipes) {
        onPremiumRecipes((RecipeDto.PremiumRecipes) premiumRecipes);
        return Unit.INSTANCE;
    }
}
