/*
 * Seven recipe tabs, each carrying only a label; with no key field, any stable identity has to
 * come from the constant name or its declaration order.
 */
package app.model;

public enum RecipeTab {
    HISTORY("閲覧履歴"),
    FAVORITE("お気に入り"),
    MADE("つくった"),
    MY_MENU("マイメニュー"),
    MEAL_RECORD_SEARCH("食事記録キーワード検索"),
    MEAL_RECORD_HISTORY("食事記録履歴"),
    MY_RECIPE("マイレシピ");

    private final String label;

    private RecipeTab(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
