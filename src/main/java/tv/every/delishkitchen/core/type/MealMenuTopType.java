/*
 * Lists the section kinds at the top of the meal menu screen, each keyed by a snake_case string.
 * Companion.isSupportedType checks whether a given string equals any of these keys.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MealMenuTopType {
    MEAL_MENU_RECOMMENDATION("meal_menu_recommendation"),
    MEAL_MENU_TAGS("meal_menu_tags"),
    LATEST_WEEKLY_MEAL_MENUS("latest_weekly_meal_menus"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String type;

    MealMenuTopType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // 対応済みの献立上部の種類か
        public final boolean isSupportedType(String type) {
            // Compares with Intrinsics.areEqual, which handles null, so a null argument returns
            // false. Matching is exact and case-sensitive: "meal_menu_tags" is supported, but
            // "MEAL_MENU_TAGS" is not.
            for (MealMenuTopType topType : MealMenuTopType.values()) {
                if (Intrinsics.areEqual(topType.getType(), type)) {
                    return true;
                }
            }
            return false;
        }
    }
}
