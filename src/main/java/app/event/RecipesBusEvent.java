/*
 * Immutable event carrying a type tag, a recipe list and an index, with value equality over all
 * three.
 */
package app.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecipesBusEvent {
    private final int index;
    private final List recipes;
    private final String type;

    public RecipesBusEvent(String type, List recipes, int index) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        this.type = type;
        this.recipes = recipes;
        // index is not checked against the list size; it is stored as given, even if negative or
        // past the end.
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final List getRecipes() {
        return this.recipes;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipesBusEvent)) {
            return false;
        }
        RecipesBusEvent other = (RecipesBusEvent) obj;
        // The lists are compared with equals, so two distinct list objects with the same elements
        // in the same order count as equal.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.recipes, other.recipes) && this.index == other.index;
    }

    public int hashCode() {
        // Example: type "a", an empty list (hash 1) and index 2 give ((97*31 + 1)*31) + 2 = 93250.
        return (((this.type.hashCode() * 31) + this.recipes.hashCode()) * 31) + Integer.hashCode(this.index);
    }

    public String toString() {
        return "RecipesBusEvent(type=" + this.type + ", recipes=" + this.recipes + ", index=" + this.index + ')';
    }
}
