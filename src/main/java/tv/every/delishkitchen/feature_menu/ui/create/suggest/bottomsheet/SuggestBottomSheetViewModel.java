/*
 * Passes bottom-sheet events between observers through three LiveData streams: show, dismiss and
 * the chosen recipe. Each post wraps its value in a fresh SingleUseHolder, so posting the same
 * value again still yields a new emission. The getters expose the streams only as read-only
 * LiveData. Because setValue is used throughout, these methods must be called on the main thread.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import util.once.SingleUseHolder;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class SuggestBottomSheetViewModel extends ViewModel {
    private final MutableLiveData<SingleUseHolder<Boolean>> dismissEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleUseHolder<RecipeDto>> selectedRecipe = new MutableLiveData<>();
    private final MutableLiveData<SingleUseHolder<Boolean>> showEvent = new MutableLiveData<>();

    public final LiveData<SingleUseHolder<Boolean>> getDismissEvent() {
        return this.dismissEvent;
    }

    public final LiveData<SingleUseHolder<RecipeDto>> getSelectedRecipe() {
        return this.selectedRecipe;
    }

    public final LiveData<SingleUseHolder<Boolean>> getShowEvent() {
        return this.showEvent;
    }

    public final void postDismissEvent() {
        this.dismissEvent.setValue(new SingleUseHolder<>(true));
    }

    public final void postShowEvent() {
        this.showEvent.setValue(new SingleUseHolder<>(true));
    }

    public final void selectRecipe(RecipeDto recipe) {
        this.selectedRecipe.setValue(new SingleUseHolder<>(recipe));
    }
}
