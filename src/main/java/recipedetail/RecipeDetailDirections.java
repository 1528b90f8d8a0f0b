/*
 * Builds the navigation action that opens recipe detail again from recipe detail, carrying a
 * recipe array, a start position, a confirm-button flag and two optional strings. The Companion's
 * factories return an immutable action object whose getArguments packs those five values into a
 * Bundle under keys equal to the field names, and whose action id is fixed at construction.
 * equals, hashCode and toString cover the same five fields.
 */
package recipedetail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.res.ViewIds;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class RecipeDetailDirections {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }

    // Each set bit in mask replaces the matching argument with its default value
    public static NavDirections createDefault(Companion companion, RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString, int mask, Object marker) {
      // Bits map to arguments in order: 1 sets recipes to null, 2 sets position to 0, 4 sets the
      // flag to true, and 8 and 16 set the two strings to null. For mask 6, position becomes 0 and
      // the flag true, while recipes and both strings pass through; the marker is never read.
      return companion.create((mask & 1) != 0 ? null : recipes, (mask & 2) != 0 ? 0 : position, (mask & 4) != 0 ? true : isMenuConfirmBtnEnable, (mask & 8) != 0 ? null : premiumMealMenuName, (mask & 16) != 0 ? null : sectionTypeString);
    }

    public static NavDirections create(RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
      return new RecipeDetailDirections.ActionRecipeDetailToRecipeDetail(recipes, position, isMenuConfirmBtnEnable, premiumMealMenuName, sectionTypeString);
    }
  }

  private static final class ActionRecipeDetailToRecipeDetail
  implements NavDirections {
    private final RecipeDto[] recipes;
    private final int position;
    private final boolean isMenuConfirmBtnEnable;
    private final String premiumMealMenuName;
    private final String sectionTypeString;
    /**
     * Read from the resource constant once in the constructor, so every instance carries the same
     * id.
     */
    private final int actionId;

    public ActionRecipeDetailToRecipeDetail(RecipeDto[] recipeDtoArray, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
      this.recipes = recipeDtoArray;
      this.position = position;
      this.isMenuConfirmBtnEnable = isMenuConfirmBtnEnable;
      this.premiumMealMenuName = premiumMealMenuName;
      this.sectionTypeString = sectionTypeString;
      this.actionId = ViewIds.action_recipe_detail_to_recipe_detail;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Accepts the array because RecipeDto is Parcelable; a null array is stored as null rather
      // than omitted.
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

    @Override
    public boolean equals(Object other) {
      // Compares field by field in declaration order and stops at the first mismatch.
      if (this == other) {
        return true;
      }
      if (!(other instanceof ActionRecipeDetailToRecipeDetail)) {
        return false;
      }
      ActionRecipeDetailToRecipeDetail actionRecipeDetailToRecipeDetail = (ActionRecipeDetailToRecipeDetail)other;
      if (!Intrinsics.areEqual(this.recipes, actionRecipeDetailToRecipeDetail.recipes)) {
        return false;
      }
      if (this.position != actionRecipeDetailToRecipeDetail.position) {
        return false;
      }
      if (this.isMenuConfirmBtnEnable != actionRecipeDetailToRecipeDetail.isMenuConfirmBtnEnable) {
        return false;
      }
      if (!Intrinsics.areEqual(this.premiumMealMenuName, actionRecipeDetailToRecipeDetail.premiumMealMenuName)) {
        return false;
      }
      return Intrinsics.areEqual(this.sectionTypeString, actionRecipeDetailToRecipeDetail.sectionTypeString);
    }

    @Override
    public int hashCode() {
      // Combines fields with the usual multiply-by-31 step, with null contributing 0. With null
      // recipes and strings, position 2 and the flag true: 0*31+2 = 2, 2*31+1 = 63, 63*31 = 1953,
      // 1953*31 = 60543.
      int result = this.recipes == null ? 0 : Arrays.hashCode(this.recipes);
      result = result * 31 + Integer.hashCode(this.position);
      result = result * 31 + (this.isMenuConfirmBtnEnable ? 1 : 0);
      result = result * 31 + (this.premiumMealMenuName == null ? 0 : this.premiumMealMenuName.hashCode());
      result = result * 31 + (this.sectionTypeString == null ? 0 : this.sectionTypeString.hashCode());
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecipeDetailToRecipeDetail(recipes=" + Arrays.toString(this.recipes) + ", position=" + this.position + ", isMenuConfirmBtnEnable=" + this.isMenuConfirmBtnEnable + ", premiumMealMenuName=" + this.premiumMealMenuName + ", sectionTypeString=" + this.sectionTypeString + ")";
    }
  }
}
