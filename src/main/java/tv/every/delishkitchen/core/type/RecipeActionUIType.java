/*
 * Lists three recipe action UI modes that carry no attached value; getEntries returns a cached
 * list of them in declaration order.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipeActionUIType {
    OFF,
    FAVORITE_FAB,
    BOTTOM_BAR;

    private static final EnumEntries<RecipeActionUIType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RecipeActionUIType> getEntries() {
        return $ENTRIES;
    }
}
