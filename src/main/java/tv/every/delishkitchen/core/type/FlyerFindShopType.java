/*
 * Lists five ways of finding a shop for flyers, and the constants carry no data beyond their name
 * and ordinal.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlyerFindShopType {

    KEYWORD,
    GPS,
    MY_AERA,
    MY_AREA_SETTING,
    MY_LOCATION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
