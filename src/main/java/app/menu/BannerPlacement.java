package app.menu;

/**
 * Where a premium banner or popup was placed; its key goes out as the campaign param of the
 * premium landing page and of the purchase, and picks the screen opened after the purchase.
 */
public enum BannerPlacement {
    AD_BLOCK("ad_block"),
    DIET("diet"),
    FAVORITE_MAX("favorite_max"),
    FAVORITE_MYRECIPE_BANNER("favorite_myrecipe_banner"),
    FAVORITE_MYRECIPE_BLOCKED("favorite_myrecipe_blocked"),
    HEALTHCARE_ADVICE_BANNER("healthcare_advice_banner"),
    HEALTHCARE_ADVICE_NUTRIENT_GRAPH("healthcare_advice_nutrient_graph"),
    HEALTHCARE_COURSE("healthcare_course"),
    HEALTHCARE_HOME_ADVICE_BUTTON("healthcare_home_advice_button"),
    HEALTHCARE_HOME_BANNER("healthcare_home_banner"),
    HEALTHCARE_HOME_PFC("healthcare_home_pfc"),
    HEALTHCARE_MEAL_RECORD_MY_MENU("healthcare_meal_record_my_menu"),
    HEALTHCARE_MEAL_RECORD_NUTRIENT_GRAPH("healthcare_meal_record_nutrient_graph"),
    HEALTHCARE_SETTING_COURSE_DIET("healthcare_setting_course_diet"),
    HEALTHCARE_TARGET_COURSE_DIET("healthcare_target_course_diet"),
    HEALTHCARE_TRIAL_FINISH_POPUP("healthcare_trial_finish_popup"),
    POPULAR_CAROUSEL("popular_carousel"),
    POPULAR_SEARCH("popular_search"),
    SEARCH_WINDOW_BANNER("search_window_banner");

    private final String value;

    BannerPlacement(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
