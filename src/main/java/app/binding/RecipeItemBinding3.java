/*
 * Holds a recipe item's LinearLayout root and four children: a padlock container, a premium ribbon
 * image, the recipe image and its title. Instances come only from bind on an existing view, which
 * looks the children up by id and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class RecipeItemBinding3 implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Bound to R.id.padlock_icon but typed as FrameLayout, so the view with that id must be a
     * FrameLayout, or the lookup in bind throws ClassCastException.
     */
    public final FrameLayout padlockLayout;

    public final AppCompatImageView premiumRibbonView;

    public final AppCompatImageView recipeImageView;

    public final AppCompatTextView recipeTitleView;

    private RecipeItemBinding3(LinearLayout rootView, FrameLayout padlockLayout, AppCompatImageView premiumRibbonView,
            AppCompatImageView recipeImageView, AppCompatTextView recipeTitleView) {
        this.rootView = rootView;
        this.padlockLayout = padlockLayout;
        this.premiumRibbonView = premiumRibbonView;
        this.recipeImageView = recipeImageView;
        this.recipeTitleView = recipeTitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout. The cast at the end checks this only after all four lookups
     * have succeeded.
     */
    public static RecipeItemBinding3 bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.padlock_icon;
            FrameLayout padlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (padlockLayout == null) {
                break missingId;
            }

            id = R.id.premium_ribbon_image_view;
            AppCompatImageView premiumRibbonView = ViewBindings.findChildViewById(rootView, id);
            if (premiumRibbonView == null) {
                break missingId;
            }

            id = R.id.recipe_image_view;
            AppCompatImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
            if (recipeImageView == null) {
                break missingId;
            }

            id = R.id.recipe_title_text_view;
            AppCompatTextView recipeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (recipeTitleView == null) {
                break missingId;
            }

            return new RecipeItemBinding3((LinearLayout) rootView, padlockLayout, premiumRibbonView, recipeImageView,
                    recipeTitleView);
        }
        // Example: if recipe_title_text_view alone is absent, the first three lookups succeed, id
        // ends as R.id.recipe_title_text_view, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
