/*
 * View model that acts as the recipe click listener and publishes each clicked recipe as a
 * LiveData value wrapped in a SingleUseHolder.
 */
package app.menu.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import util.once.SingleUseHolder;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class RecipeSearchViewModel extends ViewModel implements RecipeOnColumnListItemView.RecipeClickListener {

    private final MutableLiveData<SingleUseHolder<RecipeDto>> recipeLiveData = new MutableLiveData<>();

    public final LiveData<SingleUseHolder<RecipeDto>> getResults() {
        return this.recipeLiveData;
    }

    @Override
    public void onRecipeClick(RecipeDto recipe) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        // setValue must run on the main thread. A new holder on every click means tapping the same
        // recipe twice still delivers a fresh value.
        this.recipeLiveData.setValue(new SingleUseHolder<>(recipe));
    }
}
