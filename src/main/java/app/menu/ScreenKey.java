/*
 * Identifies screens by a snake_case key string returned by getKey(). Each key currently equals
 * the constant name in lower case. The key is stored separately from the name, so renaming a
 * constant leaves its key unchanged.
 */
package app.menu;

public enum ScreenKey {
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

    private final String key;

    ScreenKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
