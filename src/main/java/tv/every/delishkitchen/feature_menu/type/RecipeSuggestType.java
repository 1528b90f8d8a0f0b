/*
 * Lists four recipe-suggestion modes, each holding only a Japanese display label, which getType
 * returns.
 */
package tv.every.delishkitchen.feature_menu.type;

public enum RecipeSuggestType {
    NORMAL("提案"),
    EDIT("編集"),
    RECOMMEND("おすすめ"),
    HOME("ホーム");

    private final String type;

    RecipeSuggestType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
