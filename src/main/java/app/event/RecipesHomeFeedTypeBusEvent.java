/*
 * Immutable event carrying a type tag, a recipe list, a selected index, a RecipeListType and a
 * shop id, all non-null, with equality and hashing over all five fields.
 */
package app.event;

import java.util.List;

import app.menu.RecipeListType;

import kotlin.jvm.internal.Intrinsics;

public final class RecipesHomeFeedTypeBusEvent {
    private final RecipeListType homeFeedType;
    private final int index;
    private final List recipes;
    private final String shopId;
    private final String type;

    public RecipesHomeFeedTypeBusEvent(String type, List recipes, int index, RecipeListType recipeListType, String shopId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        Intrinsics.checkNotNullParameter(recipeListType, "homeFeedType");
        // A null shop id throws; the message names the parameter "shopID", while the field and
        // getter use shopId.
        Intrinsics.checkNotNullParameter(shopId, "shopID");
        this.type = type;
        this.recipes = recipes;
        this.index = index;
        this.homeFeedType = recipeListType;
        this.shopId = shopId;
    }

    public final RecipeListType getHomeFeedType() {
        return this.homeFeedType;
    }

    public final int getIndex() {
        return this.index;
    }

    public final List getRecipes() {
        return this.recipes;
    }

    public final String getShopId() {
        return this.shopId;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipesHomeFeedTypeBusEvent)) {
            return false;
        }
        RecipesHomeFeedTypeBusEvent other = (RecipesHomeFeedTypeBusEvent) obj;
        // homeFeedType is compared by reference with ==; the recipe list is compared element-wise
        // with equals, so order matters.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.recipes, other.recipes) && this.index == other.index && this.homeFeedType == other.homeFeedType && Intrinsics.areEqual(this.shopId, other.shopId);
    }

    public int hashCode() {
        // Five-field 31-multiplier chain in the same order as equals: type, recipes, index,
        // homeFeedType, shopId.
        return (((((((this.type.hashCode() * 31) + this.recipes.hashCode()) * 31) + Integer.hashCode(this.index)) * 31) + this.homeFeedType.hashCode()) * 31) + this.shopId.hashCode();
    }

    public String toString() {
        // The label printed for the shop id is "shopID", matching the null-check message rather
        // than the field name.
        return "RecipesHomeFeedTypeBusEvent(type=" + this.type + ", recipes=" + this.recipes + ", index=" + this.index + ", homeFeedType=" + this.homeFeedType + ", shopID=" + this.shopId + ')';
    }
}
