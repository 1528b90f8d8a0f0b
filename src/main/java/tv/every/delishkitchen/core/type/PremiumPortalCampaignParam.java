/*
 * Enumerates campaign parameter values, each carrying a fixed snake_case string from
 * getCampaignParam. A companion maps an account link provider key to one of the three ACCOUNT_
 * entries that this code can return. The companion is a single static instance, so callers reach
 * fromProviderKey through PremiumPortalCampaignParam.Companion.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumPortalCampaignParam {
    CUSTOM_MEAL_MENU("custom_meal_menu"),
    TRIAL_MEAL_MENU("trial_meal_menu"),
    AD_BLOCK("ad_block"),
    FAVORITE_MAX("favorite_max"),
    FAVORITE_MYRECIPE_BANNER("favorite_myrecipe_banner"),
    FAVORITE_MYRECIPE_BLOCKED("favorite_myrecipe_blocked"),
    ACCOUNT_LINE("account_line"),
    ACCOUNT_MAIL("account_mail"),
    ACCOUNT_SNS("account_sns"),
    ACCOUNT_SETTING("account_setting"),
    PROFILE_BANNER("profile_banner"),
    MEAL_MENU_POPUP_FREE_TRIAL("meal_menu_popup_free_trial"),
    SEARCH_WINDOW_BANNER("search_window_banner"),
    POPULAR_CAROUSEL("popular_carousel"),
    POPULAR_SEARCH("popular_search"),
    DIET("diet"),
    HEALTHCARE_HOME_ADVICE_BUTTON("healthcare_home_advice_button"),
    HEALTHCARE_HOME_BANNER("healthcare_home_banner"),
    HEALTHCARE_TRIAL_FINISH_POPUP("healthcare_trial_finish_popup"),
    HEALTHCARE_ADVICE_NUTRIENT_GRAPH("healthcare_advice_nutrient_graph"),
    HEALTHCARE_ADVICE_BANNER("healthcare_advice_banner"),
    HEALTHCARE_MEAL_RECORD_NUTRIENT_GRAPH("healthcare_meal_record_nutrient_graph"),
    HEALTHCARE_MEAL_RECORD_MY_MENU("healthcare_meal_record_my_menu"),
    HEALTHCARE_HOME_PFC("healthcare_home_pfc"),
    HEALTHCARE_TARGET_COURSE_DIET("healthcare_target_course_diet"),
    HEALTHCARE_SETTING_COURSE_DIET("healthcare_setting_course_diet");
    
    /**
     * Cached list of the constants in declaration order, shared by every getEntries call.
     */
    private static final EnumEntries<PremiumPortalCampaignParam> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Sole instance of the companion; its constructor is private, so no other instance can be
     * made.
     */
    public static final Companion Companion = new Companion();
    private final String campaignParam;

    private PremiumPortalCampaignParam(String campaignParam) {
        this.campaignParam = campaignParam;
    }

    public static EnumEntries<PremiumPortalCampaignParam> getEntries() {
        return $ENTRIES;
    }

    public final String getCampaignParam() {
        return this.campaignParam;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares the key against the LINE provider key first, then against the EMAIL key. Any
         * other int, including one no provider uses, falls through to ACCOUNT_SNS, so this never
         * returns null. For example, a key equal to LinkProvider.EMAIL.getKey() yields
         * ACCOUNT_MAIL, whose string is "account_mail".
         */
        public final PremiumPortalCampaignParam fromProviderKey(int key) {
            if (key == LinkProvider.LINE.getKey()) {
                return PremiumPortalCampaignParam.ACCOUNT_LINE;
            }
            if (key == LinkProvider.EMAIL.getKey()) {
                return PremiumPortalCampaignParam.ACCOUNT_MAIL;
            }
            return PremiumPortalCampaignParam.ACCOUNT_SNS;
        }
    }
}
