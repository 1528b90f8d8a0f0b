/*
 * Pairs one calendar with a list of recipes as a value object whose equality and hash combine both
 * fields. Both are required non-null at construction, and toString prints both.
 */
package app.calendar.recipes;

import java.util.Calendar;
import java.util.List;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarRecipes {
    private final Calendar calendar;
    private final List<RecipeDto> recipes;

    public CalendarRecipes(Calendar calendar, List<RecipeDto> recipes) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        this.calendar = calendar;
        this.recipes = recipes;
    }

    public final List<RecipeDto> getRecipes() {
        return this.recipes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalendarRecipes)) {
            return false;
        } else {
            CalendarRecipes that = (CalendarRecipes)other;
            // Intrinsics.areEqual is a null-tolerant equals, so two holders are equal when both
            // calendars and both recipe lists are equal.
            if (!Intrinsics.areEqual(this.calendar, that.calendar)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.recipes, that.recipes);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier to mix the two hashes, matching equals field for field.
        return this.calendar.hashCode() * 31 + this.recipes.hashCode();
    }

    @Override
    public String toString() {
        return "CalenderRecipes(calendar=" + this.calendar + ", recipes=" + this.recipes + ")";
    }
}
