/*
 * Lists four recipe suggestion kinds, each holding a fixed Japanese label returned by getType,
 * with getEntries giving a cached list in declaration order.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipeSuggestType {
    NORMAL("提案"),
    EDIT("編集"),
    RECOMMEND("おすすめ"),
    HOME("ホーム");
    
    private static final EnumEntries<RecipeSuggestType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private RecipeSuggestType(String type) {
        this.type = type;
    }

    public static EnumEntries<RecipeSuggestType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
