/*
 * Lists two selection modes, each holding only a Japanese label, which getType returns.
 */
package tv.every.delishkitchen.feature_menu.type;

public enum ReceipeSelectType {
   INGREDIENT("食材"),
    RECEIPE("レシピ");

    private final String type;

    ReceipeSelectType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
