/*
 * Wraps a RecipeOnColumnListItemView that is itself the whole layout, so bind makes no child
 * lookups.
 */
package app.binding5;

import android.view.View;

import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class RecipeColumnItemBinding implements androidx.viewbinding.ViewBinding {

    private final RecipeOnColumnListItemView rootView;

    private RecipeColumnItemBinding(RecipeOnColumnListItemView recipeOnColumnListItemView) {
        this.rootView = recipeOnColumnListItemView;
    }

    public static RecipeColumnItemBinding bind(View rootView) {
        // A null view throws with the message "rootView"; a view of another type fails the cast.
        if (rootView != null) {
            return new RecipeColumnItemBinding((RecipeOnColumnListItemView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Returns the same root as getRoot.
     */
    public RecipeOnColumnListItemView c() {
        return this.rootView;
    }

    @Override
    public RecipeOnColumnListItemView getRoot() {
        return this.rootView;
    }
}
