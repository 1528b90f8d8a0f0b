/*
 * Immutable event describing a recipe list opened from a screen: type tag, recipes, selected
 * index, source tab, a source string and an optional curation id. Every field except curationId is
 * null-checked, and equality and hashing cover all six. A second constructor resolves a default
 * for curationId from a bit mask, then delegates to the first.
 */
package app.event;

import java.util.List;

import app.menu.ScreenTab;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecipesFromBusEvent {
    private final Long curationId;
    private final ScreenTab from;
    private final String fromValue;
    private final int index;
    private final List<RecipeDto> recipes;
    private final String type;

    public RecipesFromBusEvent(String type, List<RecipeDto> recipes, int index, ScreenTab screenTab, String fromValue, Long curationId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        Intrinsics.checkNotNullParameter(screenTab, "from");
        Intrinsics.checkNotNullParameter(fromValue, "fromValue");
        this.type = type;
        this.recipes = recipes;
        this.index = index;
        this.from = screenTab;
        this.fromValue = fromValue;
        this.curationId = curationId;
    }

    public final ScreenTab getFrom() {
        return this.from;
    }

    public final String getFromValue() {
        return this.fromValue;
    }

    public final int getIndex() {
        return this.index;
    }

    public final List<RecipeDto> getRecipes() {
        return this.recipes;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipesFromBusEvent)) {
            return false;
        }
        RecipesFromBusEvent other = (RecipesFromBusEvent) obj;
        // from is compared by reference with ==, while the other reference fields go through
        // equals.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.recipes, other.recipes) && this.index == other.index && this.from == other.from && Intrinsics.areEqual(this.fromValue, other.fromValue) && Intrinsics.areEqual(this.curationId, other.curationId);
    }

    public int hashCode() {
        int hashCode = ((((((((this.type.hashCode() * 31) + this.recipes.hashCode()) * 31) + Integer.hashCode(this.index)) * 31) + this.from.hashCode()) * 31) + this.fromValue.hashCode()) * 31;
        Long curationId = this.curationId;
        // A null curationId adds 0, the same as 0L does, but equals still tells the two apart.
        return hashCode + (curationId == null ? 0 : curationId.hashCode());
    }

    public String toString() {
        String type = this.type;
        List recipes = this.recipes;
        int index = this.index;
        ScreenTab from = this.from;
        String fromValue = this.fromValue;
        Long curationId = this.curationId;
        return "RecipesFromBusEvent(type=" + type + ", recipes=" + recipes + ", index=" + index + ", from=" + from + ", fromValue=" + fromValue + ", curationId=" + curationId + ")";
    }

    // Bit 0x20 of the mask means curationId falls back to its default (null).
    public RecipesFromBusEvent(String type, List recipes, int index, ScreenTab screenTab, String fromValue, Long curationId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x20 with curationId 7 stores null, while mask 0 keeps 7; no other mask
        // bit is examined.
        this(type, recipes, index, screenTab, fromValue, (mask & 0x20) != 0 ? null : curationId);
    }
}
