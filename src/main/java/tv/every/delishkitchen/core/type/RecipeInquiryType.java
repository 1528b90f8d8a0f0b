/*
 * Maps the two inquiry kinds to int codes, FAQ to 0 and CONTACT to 1, read through getType, with a
 * cached constant list from getEntries.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipeInquiryType {
    FAQ(0),
    CONTACT(1);
    
    private static final EnumEntries<RecipeInquiryType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    private RecipeInquiryType(int type) {
        this.type = type;
    }

    public static EnumEntries<RecipeInquiryType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
