/*
 * Lists the two selection kinds, ingredient and recipe, each carrying a fixed Japanese display
 * string from getType, with a cached constant list from getEntries.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReceipeSelectType {
    INGREDIENT("食材"),
    RECEIPE("レシピ");
    
    private static final EnumEntries<ReceipeSelectType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private ReceipeSelectType(String type) {
        this.type = type;
    }

    public static EnumEntries<ReceipeSelectType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
