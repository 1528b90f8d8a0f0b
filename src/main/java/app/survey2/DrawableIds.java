/*
 * Holds four fixed int constants under readable names, in an abstract holder with no other
 * members.
 */
package app.survey2;

public abstract class DrawableIds {
    public static final int icon = 2131230935;
    public static final int iconQuaternary = 2131231424;
    public static final int iconSecondary = 2131230942;
    public static final int iconTertiary = 2131231007;
}
