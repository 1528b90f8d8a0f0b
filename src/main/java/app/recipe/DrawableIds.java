/*
 * Holds the drawable resource id that recipe rows load into recipeFab.
 */
package app.recipe;

public abstract class DrawableIds {
    public static final int favoriteIcon;

    static {
        favoriteIcon = 2131231159;
    }
}
