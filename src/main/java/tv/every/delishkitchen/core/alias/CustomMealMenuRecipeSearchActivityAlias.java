/*
 * Builds the launch intent for the custom meal menu recipe search screen and holds string keys for
 * extras. The static createIntent forwards to the single Companion instance, whose method sets the
 * healthcare extra to true.
 */
package tv.every.delishkitchen.core.alias;

import android.content.Context;
import android.content.Intent;

import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity;

public abstract class CustomMealMenuRecipeSearchActivityAlias {
    private static final String KEY_EXTRA_IS_HEALTHCARE = "key_extra_is_healthcare";
    public static final String KEY_ACTIVITY_RESULT_RECIPE = "key_activity_result_recipe";
    public static final String KEY_ACTIVITY_IS_FAVORITE_RECIPE = "key_activity_is_favorite_recipe";
    public static final String KEY_ACTIVITY_IS_COOKED_RECIPE = "key_activity_is_cooked_recipe";
    public static final String KEY_ACTIVITY_IS_RECIPE_VIEWED_HISTORY = "key_activity_is_recipe_viewed_history";
    /**
     * The only instance, since Companion's constructor is private.
     */
    public static final Companion Companion = new Companion();

    public static Intent createIntent(Context context) {
        return Companion.createIntent(context);
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final Intent createIntent(Context context) {
            final Intent intent = new Intent(context, CustomMealMenuRecipeSearchActivity.class);
            // The literal equals KEY_EXTRA_IS_HEALTHCARE. Every intent built here carries true, so
            // no caller can build one with the flag false or absent.
            intent.putExtra("key_extra_is_healthcare", true);
            return intent;
        }
    }

    /**
     * The private constructor and the abstract modifier mean the class is never instantiated. It
     * serves only as a holder of keys.
     */
    private CustomMealMenuRecipeSearchActivityAlias() {
        super();
    }
}
