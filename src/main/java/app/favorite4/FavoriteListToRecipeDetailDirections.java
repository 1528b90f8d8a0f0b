/*
 * Builds the navigation action that opens recipe detail from the favorite list. The action carries
 * a recipe array, a selected position, a menu-confirm-button flag, a premium meal menu name and a
 * section type string. Callers go through the shared factory, using either create or
 * createWithDefaults$default with a bit mask. Both end in a private NavDirections whose fixed
 * action id and argument bundle the navigation library reads. Value equality and hashing over all
 * five arguments let two actions built from the same inputs compare equal.
 */
package app.favorite4;

import android.os.Bundle;

import app.res.ViewIds;

import java.util.Arrays;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

abstract public class FavoriteListToRecipeDetailDirections {
    /**
     * Single shared factory, built through the marker-taking constructor with null for the marker.
     */
    public static final Factory factory = new Factory(null);

    private static final class FavoriteListToRecipeDetailAction implements androidx.navigation.NavDirections {
        private final boolean isMenuConfirmBtnEnable;

        private final String premiumMealMenuName;
        private final RecipeDto[] recipes;
        private final String sectionTypeString;
        private final int position;
        /**
         * Every instance reports the same id, so actions differ only by their arguments.
         */
        private final int actionId = ViewIds.actionFavoriteListToRecipeDetail;

        public FavoriteListToRecipeDetailAction(RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
            this.recipes = recipes;
            this.position = position;
            this.isMenuConfirmBtnEnable = isMenuConfirmBtnEnable;
            this.premiumMealMenuName = premiumMealMenuName;
            this.sectionTypeString = sectionTypeString;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, and a null array or null string is stored as
            // null under its key rather than left out.
            Bundle bundle = new Bundle();
            bundle.putParcelableArray("recipes", this.recipes);
            bundle.putInt("position", this.position);
            bundle.putBoolean("isMenuConfirmBtnEnable", this.isMenuConfirmBtnEnable);
            bundle.putString("premiumMealMenuName", this.premiumMealMenuName);
            bundle.putString("sectionTypeString", this.sectionTypeString);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FavoriteListToRecipeDetailAction)) {
                return false;
            }
            FavoriteListToRecipeDetailAction favoriteListToRecipeDetailAction = (FavoriteListToRecipeDetailAction) other;
            // The array goes through Intrinsics.areEqual, which falls back to the array's own
            // equals. Two actions therefore match only when they hold the same array instance, not
            // merely arrays with equal contents. Either string may be null on both sides.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.recipes, favoriteListToRecipeDetailAction.recipes) || this.position != favoriteListToRecipeDetailAction.position || this.isMenuConfirmBtnEnable != favoriteListToRecipeDetailAction.isMenuConfirmBtnEnable || !kotlin.jvm.internal.Intrinsics.areEqual(this.premiumMealMenuName, favoriteListToRecipeDetailAction.premiumMealMenuName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sectionTypeString, favoriteListToRecipeDetailAction.sectionTypeString)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            RecipeDto[] recipes = this.recipes;
            // Standard 31-multiplier fold in field order, with 0 for a null array or string and 1
            // or 0 for the flag. For example, null recipes, position 0, flag true and both strings
            // null give ((0*31+0)*31+1)*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
            int result = (((((recipes == null ? 0 : Arrays.hashCode(recipes)) * 31) + Integer.hashCode(this.position)) * 31) + (this.isMenuConfirmBtnEnable ? 1 : 0)) * 31;
            String premiumMealMenuName = this.premiumMealMenuName;
            int withMenuName = (result + (premiumMealMenuName == null ? 0 : premiumMealMenuName.hashCode())) * 31;
            String sectionTypeString = this.sectionTypeString;
            return withMenuName + (sectionTypeString != null ? sectionTypeString.hashCode() : 0);
        }

        public String toString() {
            return "ActionFavoriteListToRecipeDetail(recipes=" + Arrays.toString(this.recipes) + ", position=" + this.position + ", isMenuConfirmBtnEnable=" + this.isMenuConfirmBtnEnable + ", premiumMealMenuName=" + this.premiumMealMenuName + ", sectionTypeString=" + this.sectionTypeString + ")";
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Applies the default value of every argument whose bit is set in mask.
        public static androidx.navigation.NavDirections createWithDefaults$default(Factory factory, RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString, int mask, Object marker) {
            // Bits map to parameters in declaration order: 1 recipes, 2 position, 4 flag, 8 menu
            // name, 16 section type. For mask 5, recipes becomes null and the flag becomes true,
            // while the other three keep the values passed.
            if ((mask & 1) != 0) {
                recipes = null;
            }
            if ((mask & 2) != 0) {
                position = 0;
            }
            if ((mask & 4) != 0) {
                isMenuConfirmBtnEnable = true;
            }
            if ((mask & 8) != 0) {
                premiumMealMenuName = null;
            }
            if ((mask & 16) != 0) {
                sectionTypeString = null;
            }
            return factory.create(recipes, position, isMenuConfirmBtnEnable, premiumMealMenuName, sectionTypeString);
        }

        /**
         * The array is kept by reference, so later changes to it also change what getArguments(), equals and
         * hashCode see.
         */
        public final androidx.navigation.NavDirections create(RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
            return new FavoriteListToRecipeDetailAction(recipes, position, isMenuConfirmBtnEnable, premiumMealMenuName, sectionTypeString);
        }
    }
}
