/*
 * Holds menu-related int ids: three fixed literals and two values read from R.menu, the meal menu
 * theme and the premium meal menu options.
 */
package app.res;

import tv.every.delishkitchen.R;

public abstract class AltIds {
    public static final int alt7f0f0006 = 2131689478;
    public static final int alt7f0f0007 = 2131689479;
    public static final int alt7f0f000e = 2131689486;
    public static final int mealMenuTheme = R.menu.meal_menu_theme;
    public static final int premiumMealMenuOptions = R.menu.premium_meal_menu_options;
}
