/*
 * Names two meal-menu kinds. Each pairs a lowercase type string with a Japanese display label, and
 * the enum holds no other state.
 */
package tv.every.delishkitchen.feature_menu.type;

public enum MealMenuType {
    CUSTOM_MEAL_MENU("custom_meal_menu", "通常献立"),
    PREMIUM_MEAL_MENU("premium_meal_menu", "プレミアム献立");

    private final String type;
    private final String label;

    MealMenuType(String type, String label) {
        this.type = type;
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final String getType() {
        return type;
    }
}
