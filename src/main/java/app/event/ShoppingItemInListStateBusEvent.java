/*
 * Immutable event stating whether a list of recipe ids is in the shopping list, tagged with a type
 * string. EventRelay reposts events with the GROBAL_IN_SHOPPING_LIST_STATE tag as
 * BusEvent.ShoppingItemInListStateEvent.
 */
package app.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingItemInListStateBusEvent {
    private final boolean inList;
    private final List recipeIds;
    private final String type;

    public ShoppingItemInListStateBusEvent(String type, List recipeIds, boolean inList) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The null-check message says "recipeId" although the value is a list of ids.
        Intrinsics.checkNotNullParameter(recipeIds, "recipeId");
        this.type = type;
        this.recipeIds = recipeIds;
        this.inList = inList;
    }

    public final List getRecipeIds() {
        return this.recipeIds;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * EventRelay reads this as the inShoppingList value of the reposted event.
     */
    public final boolean isInList() {
        return this.inList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingItemInListStateBusEvent)) {
            return false;
        }
        ShoppingItemInListStateBusEvent other = (ShoppingItemInListStateBusEvent) obj;
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.recipeIds, other.recipeIds) && this.inList == other.inList;
    }

    public int hashCode() {
        // Example: type "a", an empty list (hash 1) and inList true give ((97*31 + 1)*31) + 1 =
        // 93249.
        return (((this.type.hashCode() * 31) + this.recipeIds.hashCode()) * 31) + (this.inList ? 1 : 0);
    }

    public String toString() {
        return "ShoppingItemInListStateBusEvent(type=" + this.type + ", recipeId=" + this.recipeIds + ", isInList=" + this.inList + ')';
    }
}
