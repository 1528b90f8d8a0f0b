/*
 * Names the ways a favorite is added or removed, each with a fixed label returned by getType.
 * Three of the labels are Japanese text, and FAB's label is its own name.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FavoriteAction {

    FAB("FAB"),
    BUTTON("お気に入りボタン"),
    REMOVE("削除ボタン"),
    SEARCH_TOP_FAB("検索上部枠FAB"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    FavoriteAction(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
