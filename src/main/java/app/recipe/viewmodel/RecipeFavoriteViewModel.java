/*
 * Holds a favorite flag fixed at construction and emits recipe favorite events tagged with a
 * section. setFavoriteType picks the section from a label. postFavorite pairs a recipe with that
 * section, or with FAVORITE_RECIPE when none is set, and publishes the pair wrapped in a
 * SingleUseHolder through a LiveData that observers get from getFavoriteLiveData.
 */
package app.recipe.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.myrecipe2.MyRecipeSection;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import util.once.SingleUseHolder;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeFavoriteViewModel extends ViewModel {
    private final boolean favorite;
    private final MutableLiveData<SingleUseHolder<Pair<RecipeDto, MyRecipeSection>>> favoriteLiveData;
    private MyRecipeSection favoriteType;

    public RecipeFavoriteViewModel() {
        // Mask 1 marks favorite as not given, so this constructor ends with favorite = false.
        this(false, 1, null);
    }

    // Default-argument bridge: bit 0 of the mask means "favorite" was not given.
    public RecipeFavoriteViewModel(boolean favorite, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : favorite);
    }

    public RecipeFavoriteViewModel(boolean favorite) {
        this.favorite = favorite;
        this.favoriteLiveData = new MutableLiveData();
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final LiveData<SingleUseHolder<Pair<RecipeDto, MyRecipeSection>>> getFavoriteLiveData() {
        return this.favoriteLiveData;
    }

    public final void postFavorite(RecipeDto recipe) {
        // A null recipe is rejected with an exception before anything is posted.
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        MyRecipeSection myRecipeSection = this.favoriteType;
        if (myRecipeSection == null) {
            myRecipeSection = MyRecipeSection.FAVORITE_RECIPE;
        }
        // LiveData.setValue must run on the main thread. A section set later does not change
        // events already posted.
        this.favoriteLiveData.setValue(new SingleUseHolder(new Pair(recipe, myRecipeSection)));
    }

    public final void setFavoriteType(String label) {
        MyRecipeSection fromLabel;
        // A null label clears the stored section, so postFavorite falls back to FAVORITE_RECIPE.
        if (label != null) {
            fromLabel = MyRecipeSection.Companion.fromLabel(label);
        } else {
            fromLabel = null;
        }
        this.favoriteType = fromLabel;
    }
}
