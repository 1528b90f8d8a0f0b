/*
 * Enumerates premium portal campaign kinds, each tied to a fixed lowercase snake_case string read
 * through getCampaign, with a cached list of all constants available from getEntries.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumPortalCampaign {
    CHANGE_LONGPLAN("change_longplan"),
    NORMAL("normal"),
    MEAL_MENU("meal_menu"),
    SEARCH("search"),
    SEARCH_FILTER("search_filter"),
    CUSTOM_MEAL_MENU_SEARCH("custom_meal_menu_search"),
    CUSTOM_MEAL_MENU_SEARCH_FILTER("custom_meal_menu_search_filter"),
    RANKING_SEARCH("ranking_search"),
    FAVORITE("favorite"),
    ACCOUNT_CAMPAIGN("account_campaign"),
    FAVORITE_MAX_CAMPAIGN("favorite_max_campaign"),
    MEAL_MENU_NEW("meal_menu_new"),
    MEAL_MENU_TRIAL("meal_menu_trial"),
    HEALTHCARE("healthcare"),
    HEALTHCARE_ADVICE("healthcare_advice"),
    HEALTHCARE_COURSE("healthcare_course"),
    PREMIUM_CAMPAIGN("premium_campaign"),
    CATEGORY_SEARCH("category_search");
    
    /**
     * Built once from values() in declaration order, so getEntries hands back the same list each
     * time rather than the fresh array that values() makes on every call.
     */
    private static final EnumEntries<PremiumPortalCampaign> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String campaign;

    private PremiumPortalCampaign(String campaign) {
        this.campaign = campaign;
    }

    public static EnumEntries<PremiumPortalCampaign> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the string given at construction; for example CATEGORY_SEARCH yields
     * "category_search".
     */
    public final String getCampaign() {
        return this.campaign;
    }
}
