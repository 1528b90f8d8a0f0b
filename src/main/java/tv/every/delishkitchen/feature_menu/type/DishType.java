/*
 * Lists four dish categories, each with a Japanese display label and a numeric key. Gson reads and
 * writes each one as the quoted digit "1" to "4", which matches its key.
 */
package tv.every.delishkitchen.feature_menu.type;

import com.google.gson.annotations.SerializedName;

public enum DishType {
    @SerializedName("1")
    STAPLE_MAIN_DISH("主菜", 1),
    @SerializedName("2")
    SIDE_DISH("副菜", 2),
    @SerializedName("3")
    SOUP("汁物", 3),
    @SerializedName("4")
    OTHER("その他", 4);

    private final String text;
    private final int key;

    DishType(String text, int key) {
        this.text = text;
        this.key = key;
    }

    public final int getKey() {
        return key;
    }

    public final String getText() {
        return text;
    }
}
