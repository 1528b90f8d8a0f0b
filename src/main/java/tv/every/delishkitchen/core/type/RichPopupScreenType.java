/*
 * Lists five rich popup screen kinds, each with a fixed snake_case string from getType. SEARCH's
 * string "search" is the same as PremiumPortalCampaign.SEARCH's, but the two enums are separate
 * types.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RichPopupScreenType {
    HOME("home"),
    MY_RECIPE("my_recipe"),
    SEARCH("search"),
    CUSTOM_MEAL_MENU_TOP("custom_meal_menu_top"),
    HEALTHCARE_HOME("healthcare_home");
    
    private static final EnumEntries<RichPopupScreenType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private RichPopupScreenType(String type) {
        this.type = type;
    }

    public static EnumEntries<RichPopupScreenType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
