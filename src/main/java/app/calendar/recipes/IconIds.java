/*
 * Holds the drawable resource id that the recipe card draws on its favorite button.
 */
package app.calendar.recipes;

public abstract class IconIds {
    public static final int ICON_RES = 2131231159;
}
