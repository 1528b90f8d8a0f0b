/*
 * The variants of the favorite button, each paired with a fixed display label string.
 */
package app.menu;

public enum FavoriteButtonType {
    FAB("FAB"),
    BUTTON("お気に入りボタン"),
    REMOVE("削除ボタン"),
    SEARCH_TOP_FAB("検索上部枠FAB");

    private final String label;

    FavoriteButtonType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
