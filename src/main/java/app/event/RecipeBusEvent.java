/*
 * Immutable event pairing a string type tag with one recipe; equality and hashing use both fields.
 */
package app.event;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeBusEvent {
    private final RecipeDto recipe;
    private final String type;

    public RecipeBusEvent(String type, RecipeDto recipeDto) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null recipe throws, with the message naming the parameter "recipe".
        Intrinsics.checkNotNullParameter(recipeDto, "recipe");
        this.type = type;
        this.recipe = recipeDto;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipeBusEvent)) {
            return false;
        }
        RecipeBusEvent other = (RecipeBusEvent) obj;
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.recipe, other.recipe);
    }

    public int hashCode() {
        // Type hash times 31 plus the recipe's own hash, covering exactly the two fields that
        // equals compares.
        return (this.type.hashCode() * 31) + this.recipe.hashCode();
    }

    public String toString() {
        return "RecipeBusEvent(type=" + this.type + ", recipe=" + this.recipe + ')';
    }
}
