/*
 * Gives colour resource ids the names their callers use. Each field holds an R.color id, not a
 * colour, so it must be resolved through resources before use.
 */
package app.res;

import tv.every.delishkitchen.R;

/** Colours named as their callers use them, valued from the app's R. */
public abstract class ColorIds {
    public static final int headerColor = R.color.headerColor;
    public static final int dividerColor = R.color.dividerColor;
    public static final int ThemeKRed = R.color.ThemeKRed;
    public static final int NewArrivalChipText = R.color.NewArrivalChipText;
    public static final int colorEmpty = R.color.colorEmpty;
    public static final int colorText = R.color.colorText;
    public static final int newArrivalBackground = R.color.newArrivalBackground;
    public static final int newArrivalText = R.color.newArrivalText;
}
