/*
 * Tags the screen a meal menu is reached from, with a label returned by getType.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FromType {
    /**
     * The first three constants share their names with MealMenuTopType, but the two enums hold
     * different strings, so the two cannot be swapped by string value.
     */
    MEAL_MENU_RECOMMENDATION("今週のおすすめ"),
    MEAL_MENU_TAGS("テーマ"),
    LATEST_WEEKLY_MEAL_MENUS("新着"),
    RECIPE_DETAIL("レシピ詳細");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    FromType(String s) {
        this.type = s;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
