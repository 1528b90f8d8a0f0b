/*
 * Maps the two rich popup action kinds to int codes 1 and 2 via getType. Codes start at 1, so each
 * differs from ordinal() by one.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RichPopupActionType {
    IMP(1),
    CLICK(2);
    
    private static final EnumEntries<RichPopupActionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    private RichPopupActionType(int type) {
        this.type = type;
    }

    public static EnumEntries<RichPopupActionType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
