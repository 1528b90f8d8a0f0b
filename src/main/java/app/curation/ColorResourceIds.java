/*
 * Exposes the curation background color resource id as a constant.
 */
package app.curation;

public abstract class ColorResourceIds {
    public static final int curationBackgroundColor = R.color.curationBackgroundColor;
}
