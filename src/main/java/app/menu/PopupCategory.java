/*
 * Six categories, each with a string value. PROMO_CAMPAIGN's value is "promo", so a value does not
 * always mirror its constant name.
 */
package app.menu;

public enum PopupCategory {
    CHANGE_PLAN("change_plan"),
    CAMPAIGN("campaign"),
    MEAL_MENU("meal_menu"),
    AD("ad"),
    PROMO_CAMPAIGN("promo"),
    DEFAULT("default");

    private final String value;

    PopupCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
