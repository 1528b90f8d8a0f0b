/*
 * Names the two destinations a meal menu banner links to, each with a lower-case string returned
 * by getType. No method maps a string back to its constant.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MealMenuBannerLinkType {
    TRIAL("trial"),
    LP("lp"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    MealMenuBannerLinkType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
