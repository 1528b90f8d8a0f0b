/*
 * Four constants, each paired with a fixed Japanese text label that getType returns unchanged.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.type;

public enum FromType {
    MEAL_MENU_RECOMMENDATION("今週のおすすめ"),
    MEAL_MENU_TAGS("テーマ"),
    LATEST_WEEKLY_MEAL_MENUS("新着"),
    RECIPE_DETAIL("レシピ詳細");

    private final String type;


    private FromType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}
