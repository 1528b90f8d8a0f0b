/*
 * Builds navigation actions from this screen to the recipe detail destination. DirectionsFactory,
 * reached through the static Companion, creates an IxdaLinToDetailAction holding a recipe array, a
 * selected position, a menu-confirm flag and two optional strings. Navigation code then reads the
 * fixed action id and a Bundle built from those values. The $default helper substitutes defaults
 * for arguments flagged in a bit mask before calling the factory.
 */
package app.ixdalin.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import app.res.ViewIds;

import java.util.Arrays;
import java.util.Objects;

import navigation.Directions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class IxdaLinDirections {

    /**
     * A single shared factory; the marker argument is ignored and the private constructor does the
     * work.
     */
    public static final DirectionsFactory Companion = new DirectionsFactory(null);

    /**
     * Its fields are final, and each getArguments call builds a new Bundle from them.
     */
    private static final class IxdaLinToDetailAction implements Directions {

        private final RecipeDto[] recipes;

        private final int position;

        private final boolean isMenuConfirmBtnEnable;

        private final String premiumMealMenuName;

        private final String sectionTypeString;

        /**
         * The same for every instance, so equals and hashCode leave it out.
         */
        private final int actionId = ViewIds.actionIxdaLinToRecipeDetail;

        public IxdaLinToDetailAction(RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
            this.recipes = recipes;
            this.position = position;
            this.isMenuConfirmBtnEnable = isMenuConfirmBtnEnable;
            this.premiumMealMenuName = premiumMealMenuName;
            this.sectionTypeString = sectionTypeString;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null array is stored as null. A non-null array needs a runtime type castable to
            // Parcelable[], or this cast throws ClassCastException.
            bundle.putParcelableArray("recipes", (Parcelable[]) this.recipes);
            bundle.putInt("position", this.position);
            bundle.putBoolean("isMenuConfirmBtnEnable", this.isMenuConfirmBtnEnable);
            bundle.putString("premiumMealMenuName", this.premiumMealMenuName);
            bundle.putString("sectionTypeString", this.sectionTypeString);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IxdaLinToDetailAction)) {
                return false;
            }
            IxdaLinToDetailAction other = (IxdaLinToDetailAction) obj;
            return Objects.equals(this.recipes, other.recipes) && this.position == other.position && this.isMenuConfirmBtnEnable == other.isMenuConfirmBtnEnable && Objects.equals(this.premiumMealMenuName, other.premiumMealMenuName) && Objects.equals(this.sectionTypeString, other.sectionTypeString);
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier chain in field order: recipes, position, the flag as 1
            // or 0, then the two strings, where a null string adds 0.
            int hashCode = ((((Arrays.hashCode(this.recipes) * 31) + Integer.hashCode(this.position)) * 31) + (this.isMenuConfirmBtnEnable ? 1 : 0)) * 31;
            String menuName = this.premiumMealMenuName;
            int i = 0;
            int hashCode2 = (hashCode + (menuName == null ? 0 : menuName.hashCode())) * 31;
            String sectionType = this.sectionTypeString;
            if (sectionType != null) {
                i = sectionType.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "ActionIxdaLinToRecipeDetail(recipes=" + Arrays.toString(this.recipes) + ", position=" + this.position + ", isMenuConfirmBtnEnable=" + this.isMenuConfirmBtnEnable + ", premiumMealMenuName=" + this.premiumMealMenuName + ", sectionTypeString=" + this.sectionTypeString + ")";
        }
    }

    public static final class DirectionsFactory {

        /**
         * Every argument is taken as given, with no validation, and the action keeps the caller's
         * array reference.
         */
        public final Directions actionIxdaLinToRecipeDetail(RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
            return new IxdaLinToDetailAction(recipes, position, isMenuConfirmBtnEnable, premiumMealMenuName, sectionTypeString);
        }

        /**
         * Takes only the unused marker, so the static Companion can be built while the no-argument
         * constructor stays private.
         */
        public DirectionsFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public static Directions actionIxdaLinToRecipeDetail$default(DirectionsFactory factory, RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString, int mask, Object marker) {
            // Example: mask 12 (bits 4 and 8) forces isMenuConfirmBtnEnable to true and
            // premiumMealMenuName to null, and keeps the other passed values. The marker is never
            // read.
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
            return factory.actionIxdaLinToRecipeDetail(recipes, position, isMenuConfirmBtnEnable, premiumMealMenuName, sectionTypeString);
        }

        private DirectionsFactory() {
        }
    }
}
