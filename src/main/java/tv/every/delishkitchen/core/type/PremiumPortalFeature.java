/*
 * Enumerates premium portal feature kinds, each tied to a fixed string from getFeature, with a
 * cached constant list from getEntries.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumPortalFeature {
    CHANGE_PLAN("change_plan"),
    CAMPAIGN("campaign"),
    MEAL_MENU("meal_menu"),
    AD("ad"),
    /**
     * The string here is "promo", which differs from the lowercased constant name, so code that
     * matches by string must use "promo".
     */
    PROMO_CAMPAIGN("promo"),
    DEFAULT("default");
    
    private static final EnumEntries<PremiumPortalFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String feature;

    private PremiumPortalFeature(String feature) {
        this.feature = feature;
    }

    public static EnumEntries<PremiumPortalFeature> getEntries() {
        return $ENTRIES;
    }

    public final String getFeature() {
        return this.feature;
    }
}
