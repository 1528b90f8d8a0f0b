/*
 * Campaign kinds, each paired with a lowercase snake_case string returned by getValue. The static
 * fromAccountType forwards to the Companion. The Companion maps an integer account type to one of
 * the three ACCOUNT_ kinds by comparing it with the codes of CarrierType.LINE and
 * CarrierType.EMAIL.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FavoriteCampaignKind {
    CUSTOM_MEAL_MENU("custom_meal_menu"),
    TRIAL_MEAL_MENU("trial_meal_menu"),
    AD_BLOCK("ad_block"),
    FAVORITE_MAX("favorite_max"),
    FAVORITE_MYRECIPE_BANNER("favorite_myrecipe_banner"),
    FAVORITE_MYRECIPE_BLOCKED("favorite_myrecipe_blocked"),
    ACCOUNT_LINE("account_line"),
    ACCOUNT_MAIL("account_mail"),
    ACCOUNT_SNS("account_sns"),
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
    HEALTHCARE_SETTING_COURSE_DIET("healthcare_setting_course_diet")
    ;

    private final String value;

    public static final Companion Companion = new Companion(null);

    /** The companion's mapping, for Kotlin callers. */
    public static FavoriteCampaignKind fromAccountType(int accountType) {
        // Gives the same result as Companion.fromAccountType for every input.
        return Companion.fromAccountType(accountType);
    }

    FavoriteCampaignKind(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final FavoriteCampaignKind fromAccountType(int accountType) {
            // LINE is tested before EMAIL, and any other value, unknown or negative, falls through
            // to ACCOUNT_SNS. The result is therefore never null and never a non-account kind.
            // Example: the EMAIL code fails the LINE test and yields ACCOUNT_MAIL.
            return accountType == CarrierType.LINE.getCode() ? FavoriteCampaignKind.ACCOUNT_LINE : accountType == CarrierType.EMAIL.getCode() ? FavoriteCampaignKind.ACCOUNT_MAIL : FavoriteCampaignKind.ACCOUNT_SNS;
        }
    }
}
