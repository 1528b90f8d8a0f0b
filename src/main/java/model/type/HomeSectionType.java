/*
 * Gives each section of the home screen a fixed lowercase string key, one per constant, seven in
 * all.
 */
package model.type;

public enum HomeSectionType {
    LATEST_RECIPES("latest_recipes"),
    RANKING("ranking"),
    PUBLISHERS_RANKING("publishers_ranking"),
    FEATURED_RECIPES("featured_recipes"),
    /**
     * The constant's name reads FEATURES, while its key is "featured_publishers", so code that
     * matches by string must use the key.
     */
    FEATURES_PUBLISHERS("featured_publishers"),
    CURATIONS("curations"),
    MEAL_MENU("meal_menu");

    private final String value;

    HomeSectionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
