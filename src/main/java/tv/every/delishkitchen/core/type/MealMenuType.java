/*
 * Distinguishes regular meal menus from premium ones, each with an identifier string from getType
 * and a display label from getLabel.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MealMenuType {

    CUSTOM_MEAL_MENU("custom_meal_menu", "通常献立"),
    PREMIUM_MEAL_MENU("premium_meal_menu", "プレミアム献立"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * type is the snake_case identifier and label is the user-facing Japanese text. Both are set
     * together in the constructor and never change.
     */
    private final String type;
    private final String label;

    MealMenuType(String type, String label) {
        this.type = type;
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    public final String getLabel() {
        return label;
    }
}
