/*
 * Carries three navigation arguments between a Bundle and a typed value: a date string, an
 * optional recipe and a title. toBundle writes them under the keys "dateString", "recipe" and
 * "title". fromBundle delegates to ArgsFactory.parse, which reads the same keys back, so the key
 * names in both places must stay in step. A missing string key becomes an empty string and a
 * missing recipe stays null, but a string key that is present with a null value is rejected.
 */
package tv.every.delishkitchen.feature_menu.ui.create.conditions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class ConditionsFragmentArgs implements NavArgs {
    /**
     * Shared parser used by fromBundle; the marker argument only routes to the private
     * constructor.
     */
    public static final ArgsFactory Factory = new ArgsFactory((DefaultConstructorMarker) null);
    private final String dateString;
    private final RecipeDto recipe;
    private final String title;

    public ConditionsFragmentArgs(String dateString, RecipeDto recipe, String title) {
        this.dateString = dateString;
        this.recipe = recipe;
        this.title = title;
    }

    public static final ConditionsFragmentArgs fromBundle(Bundle bundle) {
        return Factory.parse(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConditionsFragmentArgs)) {
            return false;
        }
        ConditionsFragmentArgs conditionsFragmentArgs = (ConditionsFragmentArgs) other;
        if (!Intrinsics.areEqual(this.dateString, conditionsFragmentArgs.dateString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipe, conditionsFragmentArgs.recipe)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, conditionsFragmentArgs.title);
    }

    public final String getDateString() {
        return this.dateString;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    @Override
    public int hashCode() {
        // Computes (dateString hash * 31 + recipe hash) * 31 + title hash, with a null recipe
        // counting as 0. The same three fields are the ones equals compares.
        int hashCode = this.dateString.hashCode() * 31;
        RecipeDto recipeDto = this.recipe;
        return ((hashCode + (recipeDto == null ? 0 : recipeDto.hashCode())) * 31) + this.title.hashCode();
    }

    @Override
    public String toString() {
        return "CustomMealMenuConditionsFragmentArgs(dateString=" + this.dateString + ", recipe=" + this.recipe + ", title=" + this.title + ")";
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("dateString", this.dateString);
        // Picks the write method from RecipeDto's runtime type. If RecipeDto is neither Parcelable
        // nor Serializable, no "recipe" key is written at all, and parse then yields a null
        // recipe.
        if (Parcelable.class.isAssignableFrom(RecipeDto.class)) {
            bundle.putParcelable("recipe", this.recipe);
        } else if (Serializable.class.isAssignableFrom(RecipeDto.class)) {
            bundle.putSerializable("recipe", (Serializable) (Object) this.recipe);
        }
        bundle.putString("title", this.title);
        return bundle;
    }

    public static final class ArgsFactory {
        private ArgsFactory() {
        }

        public ArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ConditionsFragmentArgs parse(Bundle bundle) {
            // Lets the bundle resolve RecipeDto's class when it unparcels the stored recipe value.
            bundle.setClassLoader(ConditionsFragmentArgs.class.getClassLoader());
            String dateString = "";
            if (bundle.containsKey("dateString")) {
                dateString = bundle.getString("dateString");
                // A key that is present but mapped to null throws, while an absent key keeps the
                // empty-string default.
                if (dateString == null) {
                    throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
                }
            }
            RecipeDto recipe = null;
            if (bundle.containsKey("recipe")) {
                // Uses the same type test as toBundle. Here a present recipe key with an
                // unsupported RecipeDto type throws instead of yielding null.
                if (Parcelable.class.isAssignableFrom(RecipeDto.class) || Serializable.class.isAssignableFrom(RecipeDto.class)) {
                    recipe = (RecipeDto) bundle.get("recipe");
                } else {
                    throw new UnsupportedOperationException(RecipeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            String title = "";
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
                if (title == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
            }
            return new ConditionsFragmentArgs(dateString, recipe, title);
        }
    }
}
