/*
 * Five screen sources, each carrying the lowercase snake_case form of its own name as its value.
 */
package app.menu;

public enum ScreenSource {
    HOME("home"),
    MY_RECIPE("my_recipe"),
    SEARCH("search"),
    CUSTOM_MEAL_MENU_TOP("custom_meal_menu_top"),
    HEALTHCARE_HOME("healthcare_home");

    private final String value;

    ScreenSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
