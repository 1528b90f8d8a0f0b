/*
 * Names two sources of an action, each with a Japanese label returned by getType. No method maps a
 * label back to its constant.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuavoNixAction {
    BOTTOM_MENU("ボトムボタン"),
    COOKING_REPORT_SECTION("つくったセクション"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    QuavoNixAction(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
