package advertiser;

import tv.every.delishkitchen.R;

/**
 * Colour ids of a recipe card's favorite button: white base, accent when favorite, grey when not.
 */
public abstract class ColorResources {

    public static final int favoriteBaseColor = R.color.icon_active;

    public static final int favoriteActiveColor = R.color.tint_active;

    public static final int favoriteInactiveColor = R.color.icon_inactive;
}
