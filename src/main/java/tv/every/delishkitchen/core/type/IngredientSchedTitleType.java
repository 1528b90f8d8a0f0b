/*
 * Holds a single constant, RESERVED, whose getType string is "reserved", so getEntries returns a
 * list of exactly one element.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IngredientSchedTitleType {
    RESERVED("reserved"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    IngredientSchedTitleType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
