/*
 * Color resource ids for the recipe card's favorite button: icon colors and background tints for
 * active and inactive states.
 */
package curation.feed;

import tv.every.delishkitchen.R;

public abstract class ColorRes {

    public static final int iconActive = R.color.icon_active;

    public static final int iconInactive = R.color.icon_inactive;

    public static final int tintActive = R.color.tint_active;

    public static final int tintInactive = R.color.tint_inactive;
}
