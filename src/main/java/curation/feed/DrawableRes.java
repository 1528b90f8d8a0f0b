/*
 * Drawable resource ids fixed in a static initializer; favoriteIcon draws the recipe card's
 * favorite button.
 */
package curation.feed;

public abstract class DrawableRes {

    public static final int defaultIcon;

    public static final int favoriteIcon;

    static {
        favoriteIcon = 2131231159;
        defaultIcon = 2131231436;
    }
}
