/*
 * Names dimension resource ids for spacing and dividers. Each field is an R.dimen id, so callers
 * read the pixel size through resources, for example with getDimensionPixelSize.
 */
package app.resources;

import tv.every.delishkitchen.R;

/** Dimensions named as their callers use them, valued from the app's R. */
public abstract class SpacingDimens {
    public static final int divider_right_inset = R.dimen.divider_right_inset;
    public static final int divider_height = R.dimen.divider_height;
    public static final int itemVerticalSpacing = R.dimen.itemVerticalSpacing;
    public static final int itemHorizontalSpacing = R.dimen.itemHorizontalSpacing;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int alternateHorizontalSpacing = R.dimen.alternateHorizontalSpacing;
    public static final int listEdgeSpacing = R.dimen.listEdgeSpacing;
}
