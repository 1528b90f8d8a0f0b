/*
 * Classifies dishes into four kinds, each with a display text and an int key from 1 to 4.
 */
package tv.every.delishkitchen.core.type;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DishType {
    /**
     * The Gson SerializedName values make the JSON strings "1" to "4" deserialize to these
     * constants. They mirror the key field, so changing one without the other breaks the match.
     */
    @SerializedName("1")
    STAPLE_MAIN_DISH("主菜", 1),

    @SerializedName("2")
    SIDE_DISH("副菜", 2),

    @SerializedName("3")
    SOUP("汁物", 3),

    @SerializedName("4")
    OTHER("その他", 4),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String text;
    private final int key;

    DishType(String s, int key) {
        this.text = s;
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getKey() {
        return this.key;
    }

    public final String getText() {
        return text;
    }
}
