/*
 * Holds a single constant integer string resource id named textId.
 */
package app.review;

public abstract class ReviewStringIds {
    public static final int textId = 2131689473;
}
