/*
 * Immutable event describing a recipe opened from the custom meal menu: it carries the chosen
 * recipe, the list it was picked from and the section it came from. All three are required, and
 * equality, hashing and printing are built from exactly these three fields.
 */
package app.myrecipe2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class CustomMealMenuOpenRecipeEvent {
    private final MyRecipeSection fromSection;
    private final RecipeDto recipe;
    private final List<RecipeDto> recipes;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter, so a null throws at
     * construction with the parameter name in the message, and the getters never return null.
     */
    public CustomMealMenuOpenRecipeEvent(RecipeDto recipeDto, List<RecipeDto> list, MyRecipeSection myRecipeSection) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipe");
        Intrinsics.checkNotNullParameter(list, "recipes");
        Intrinsics.checkNotNullParameter(myRecipeSection, "fromSection");
        this.recipe = recipeDto;
        this.recipes = list;
        this.fromSection = myRecipeSection;
    }

    @Override
    // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomMealMenuOpenRecipeEvent)) {
            return false;
        }
        CustomMealMenuOpenRecipeEvent customMealMenuOpenRecipeEvent = (CustomMealMenuOpenRecipeEvent) other;
        if (!Intrinsics.areEqual(this.recipe, customMealMenuOpenRecipeEvent.recipe)) {
            return false;
        }
        // The recipe lists are compared with their own equals, so two distinct List instances
        // holding equal recipes in the same order still match.
        if (!Intrinsics.areEqual(this.recipes, customMealMenuOpenRecipeEvent.recipes)) {
            return false;
        }
        // Identity comparison is enough for the section because it is an enum constant.
        if (this.fromSection != customMealMenuOpenRecipeEvent.fromSection) {
            return false;
        }
        return true;
    }

    public final MyRecipeSection getFromSection() {
        return this.fromSection;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    public final List<RecipeDto> getRecipes() {
        return this.recipes;
    }

    @Override
    // java.lang.Object
    public int hashCode() {
        // Combines the fields as ((recipe * 31) + recipes) * 31 + fromSection; for example, hashes
        // 2, 3 and 5 give (2*31+3)*31+5 = 2020.
        return this.fromSection.hashCode() + (this.recipe.hashCode() * 31 + this.recipes.hashCode()) * 31;
    }

    @Override
    // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("CustomMealMenuMyRecipeOpenRecipeEvent(recipe=");
        builder.append(this.recipe);
        builder.append(", recipes=");
        builder.append(this.recipes);
        builder.append(", fromSection=");
        builder.append(this.fromSection);
        builder.append(')');
        return builder.toString();
    }
}
