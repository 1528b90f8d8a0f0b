package advertiser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.repos.FavoriteRepository;

/**
 * Recipe row callbacks: a favorite tap reports progress, the favorite result and an error.
 */
public interface RecipeActionListener {
    void onRecipeAction(RecipeDto item, Function1<? super Boolean, Unit> action, Function1<? super FavoriteRepository.FavoriteResult, Unit> reload, Function1<? super Throwable, Unit> analytics);

    void onRecipeSelected(RecipeDto item);
}
