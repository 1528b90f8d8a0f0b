/*
 * Three constants, each paired with a lowercase snake_case key, and a check for whether an
 * arbitrary string matches one of those keys. The check lives in the Companion, and a static
 * method on the enum delegates to it, so Java callers can use either.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MealMenuTopType {
    MEAL_MENU_RECOMMENDATION("meal_menu_recommendation"),
    MEAL_MENU_TAGS("meal_menu_tags"),
    LATEST_WEEKLY_MEAL_MENUS("latest_weekly_meal_menus");

    private final String type;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Walks every constant and returns true at the first key equal to the argument; the match
         * is exact and case-sensitive, so "MEAL_MENU_TAGS" gives false while "meal_menu_tags"
         * gives true. An empty string matches none and returns false.
         */
        public final boolean isSupportedType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            for (MealMenuTopType mealMenuTopType : MealMenuTopType.values()) {
                if (Intrinsics.areEqual((Object)mealMenuTopType.getType(), (Object)type)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Static shortcut that forwards to Companion.isSupportedType, so the same null check and exact
     * matching apply.
     */
    public static boolean isSupportedType(String type) {
        return Companion.isSupportedType(type);
    }

    private MealMenuTopType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
