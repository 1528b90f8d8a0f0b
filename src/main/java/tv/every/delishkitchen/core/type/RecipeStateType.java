/*
 * Maps three recipe states to the int codes 3, 8 and 9, which are not contiguous. Use getType, not
 * ordinal(), to get a state's code; DELETE has ordinal 2 but code 9.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipeStateType {
    OPEN(3),
    MAINTENANCE(8),
    DELETE(9);
    
    private static final EnumEntries<RecipeStateType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    private RecipeStateType(int type) {
        this.type = type;
    }

    public static EnumEntries<RecipeStateType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
