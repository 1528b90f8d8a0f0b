/*
 * Immutable value linking a recipe to a thumbnail type string under an event type string; all
 * three must be non-null. Getters return the stored values, and equals, hashCode and toString use
 * the fields in the order type, recipe, thumbnailType.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class LogThumbnailViewedBusEvent {
    private final RecipeDto recipe;
    private final String thumbnailType;
    private final String type;

    public LogThumbnailViewedBusEvent(String type, RecipeDto recipe, String thumbnailType) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        // The checks run before any assignment and in parameter order, so when several arguments
        // are null the message names the first of "type", "recipe" and "thumbnailType".
        Intrinsics.checkNotNullParameter(thumbnailType, "thumbnailType");
        this.type = type;
        this.recipe = recipe;
        this.thumbnailType = thumbnailType;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    public final String getThumbnailType() {
        return this.thumbnailType;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogThumbnailViewedBusEvent)) {
            return false;
        }
        LogThumbnailViewedBusEvent logThumbnailViewedBusEvent = (LogThumbnailViewedBusEvent) other;
        return Intrinsics.areEqual(this.type, logThumbnailViewedBusEvent.type) && Intrinsics.areEqual(this.recipe, logThumbnailViewedBusEvent.recipe) && Intrinsics.areEqual(this.thumbnailType, logThumbnailViewedBusEvent.thumbnailType);
    }

    public int hashCode() {
        // The recipe's share of equality and hash comes from the recipe object's own methods, so
        // two events match only when those methods say the recipes match.
        return (((this.type.hashCode() * 31) + this.recipe.hashCode()) * 31) + this.thumbnailType.hashCode();
    }

    public String toString() {
        return "LogThumbnailViewedBusEvent(type=" + this.type + ", recipe=" + this.recipe + ", thumbnailType=" + this.thumbnailType + ")";
    }
}
