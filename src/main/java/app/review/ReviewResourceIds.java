/*
 * Constant integer resource ids named for a divider and an icon.
 */
package app.review;

public abstract class ReviewResourceIds {
    public static final int dividerId = 2131230989;
    public static final int iconId = 2131231396;
}
