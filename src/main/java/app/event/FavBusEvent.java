/*
 * Immutable record of a favorite change on a recipe: a type, a recipe id, a nullable primary
 * category, a favorite flag, a title, a scene and a nullable position. Three constructors lead
 * into the seven-argument one, which alone validates and assigns. The five-argument form always
 * sets scene to an empty string and position to null, and the mask form does the same when the
 * matching bits are set. equals, hashCode and toString cover all seven fields and treat the two
 * nullable ones as equal when both are null.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavBusEvent {
    private final boolean favorite;
    private final long recipeId;
    private final String primaryCategory;
    private final String scene;
    private final String title;
    private final String type;

    // Applies the default values for the parameters flagged in mask.
    public FavBusEvent(String type, long recipeId, String primaryCategory, boolean favorite, String title, String scene, Integer position, int mask, DefaultConstructorMarker marker) {
        // Only bits 32 and 64 are read, for scene and position; every other argument is passed on
        // as given. Example: mask 96 turns any scene into "" and any position into null, while
        // mask 32 keeps the position.
        this(type, recipeId, primaryCategory, favorite, title, (mask & 32) != 0 ? "" : scene, (mask & 64) != 0 ? null : position);
    }

    public FavBusEvent(String type, long recipeId, String primaryCategory, boolean favorite, String title) {
        this(type, recipeId, primaryCategory, favorite, title, "", null);
    }

    public FavBusEvent(String type, long recipeId, String primaryCategory, boolean favorite, String title, String scene, Integer position) {
        // primaryCategory and position are not checked, so they may be null; type, title and scene
        // must not be.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.type = type;
        this.recipeId = recipeId;
        this.primaryCategory = primaryCategory;
        this.favorite = favorite;
        this.title = title;
        this.scene = scene;
        this.position = position;
    }

    private final Integer position;

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final long getRecipeId() {
        return this.recipeId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavBusEvent)) {
            return false;
        }
        FavBusEvent favBusEvent = (FavBusEvent) other;
        return Intrinsics.areEqual(this.type, favBusEvent.type) && this.recipeId == favBusEvent.recipeId && Intrinsics.areEqual(this.primaryCategory, favBusEvent.primaryCategory) && this.favorite == favBusEvent.favorite && Intrinsics.areEqual(this.title, favBusEvent.title) && Intrinsics.areEqual(this.scene, favBusEvent.scene) && Intrinsics.areEqual(this.position, favBusEvent.position);
    }

    public int hashCode() {
        int result = ((this.type.hashCode() * 31) + Long.hashCode(this.recipeId)) * 31;
        String primaryCategory = this.primaryCategory;
        Integer position = this.position;
        // A null primaryCategory or position adds 0 to the hash, which matches equals, where two
        // nulls count as equal.
        return ((((((((result + (primaryCategory == null ? 0 : primaryCategory.hashCode())) * 31) + (this.favorite ? 1 : 0)) * 31) + this.title.hashCode()) * 31) + this.scene.hashCode()) * 31) + (position != null ? position.hashCode() : 0);
    }

    public String toString() {
        return "FavBusEvent(type=" + this.type + ", recipeId=" + this.recipeId + ", primaryCategory=" + this.primaryCategory + ", favorite=" + this.favorite + ", title=" + this.title + ", scene=" + this.scene + ", position=" + this.position + ")";
    }
}
