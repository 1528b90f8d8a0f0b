/*
 * Lists four recipe list kinds, each paired with a fixed Japanese display label returned by
 * getLabel.
 */
package app.recipe3;

public enum RecipeListAction {
    FAVORITE_RECIPE("お気に入り"),
    FAVORITE_FOLDER("フォルダ"),
    COOKED_RECIPE("つくった"),
    RECIPE_VIEWED_HISTORY("閲覧履歴");

    private final String label;

    RecipeListAction(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
