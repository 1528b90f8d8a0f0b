/*
 * View binding for a row layout whose ConstraintLayout root holds three required children: a frame
 * container, a check box and a recipe item view. inflate creates the layout and hands the root to
 * bind, which looks each child up by id and builds the binding only when all are found; otherwise
 * it throws with the resource name of the first missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import favorite.FavoriteLayoutIds;
import favorite.Ids;

import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class ItemRecipeOnColumnBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout container;

    public final AppCompatCheckBox checkBox;

    public final RecipeOnColumnListItemView recipeView;

    private ItemRecipeOnColumnBinding(ConstraintLayout rootView, FrameLayout container,
            AppCompatCheckBox checkBox, RecipeOnColumnListItemView recipeView) {
        this.rootView = rootView;
        this.container = container;
        this.checkBox = checkBox;
        this.recipeView = recipeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecipeOnColumnBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break out to one shared error path, with id
        // still holding the id that failed.
        missingId: {
            id = Ids.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = Ids.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = Ids.recipe_view;
            RecipeOnColumnListItemView recipeView = ViewBindings.findChildViewById(rootView, id);
            if (recipeView == null) {
                break missingId;
            }

            // bind casts the root, so a root view of another type fails with ClassCastException.
            return new ItemRecipeOnColumnBinding((ConstraintLayout) rootView, container, checkBox, recipeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRecipeOnColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, then added by hand when requested, so bind runs on
        // the same view either way.
        View root = inflater.inflate(FavoriteLayoutIds.item_recipe_on_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
