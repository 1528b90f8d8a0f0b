/*
 * Names the string ids used by the cooked recipe rows. leadTitleId and leadTitleAltId hold the
 * same ids as the two fields of ReviewFormatStringIds, so editing either resource changes both.
 */
package app.review;

/** Texts of the cooked recipe rows, valued from R. */
public abstract class ReviewTextIds {
    public static final int leadTitleId = R.string.cooked_recipe_lead_title;
    public static final int leadTitleAltId = R.string.cooked_recipe_lead_title_tablet;
    public static final int commentTextId = R.string.cooked_recipe_comment;
    public static final int commentEmptyTextId = R.string.cooked_recipe_comment_empty;
    public static final int likesCountId = R.string.likes_count_format;
    public static final int replyFormatId = R.string.cooked_recipe_reply_format;
}
